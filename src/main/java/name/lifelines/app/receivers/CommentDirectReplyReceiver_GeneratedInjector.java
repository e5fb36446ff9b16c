/*
 * Declares the single method through which a CommentDirectReplyReceiver receives its injected
 * fields.
 */
package name.lifelines.app.receivers;

public interface CommentDirectReplyReceiver_GeneratedInjector {
  void injectCommentDirectReplyReceiver(CommentDirectReplyReceiver commentDirectReplyReceiver);
}
