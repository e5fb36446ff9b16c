/*
 * Binds the rv_horizontal_knowledge layout to typed fields. The LinearLayout root is also exposed
 * as historyGroup, and a TextView and a RecyclerView are found inside it. The inflate overloads
 * inflate the layout, attach it only when asked, and call bind. bind casts the root, looks up
 * history_text and then wiki_rv, and throws at the first one that is absent.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

public final class RvHorizontalKnowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id; bind takes the root view itself as historyGroup.
   */
  @NonNull
  public final LinearLayout historyGroup;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView wikiRv;

  /**
   * Constructed only from bind, which passes only non-null views.
   */
  private RvHorizontalKnowledgeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout historyGroup, @NonNull TextView historyText,
      @NonNull RecyclerView wikiRv) {
    this.rootView = rootView;
    this.historyGroup = historyGroup;
    this.historyText = historyText;
    this.wikiRv = wikiRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RvHorizontalKnowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach; the caller is responsible for placing getRoot()
    // in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvHorizontalKnowledgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and attaching is
    // done by addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rv_horizontal_knowledge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvHorizontalKnowledgeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any id is looked up.
      LinearLayout historyGroup = (LinearLayout) rootView;

      // Lookups run in this order, and a break leaves id holding the id that failed.
      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      id = R.id.wiki_rv;
      RecyclerView wikiRv = ViewBindings.findChildViewById(rootView, id);
      if (wikiRv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; rootView and historyGroup receive the same object.
      return new RvHorizontalKnowledgeBinding((LinearLayout) rootView, historyGroup, historyText,
          wikiRv);
    }
    // The resource name of the missing id goes into the message. If history_text is absent,
    // wiki_rv is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
