/*
 * Holds typed references to the rv_group_block layout. Its LinearLayout root doubles as
 * historyGroup and contains a TextView and a RecyclerView. Both inflate overloads inflate the
 * layout and pass its root to bind. bind casts the root, finds the two children by id in order and
 * either builds the binding or throws for the first one that is missing.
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

public final class RvGroupBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root view itself, assigned by a cast in bind, so historyGroup and getRoot() are the same
   * object.
   */
  @NonNull
  public final LinearLayout historyGroup;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView wikiRv;

  /**
   * Private; only bind creates instances, after both lookups have succeeded.
   */
  private RvGroupBlockBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout historyGroup,
      @NonNull TextView historyText, @NonNull RecyclerView wikiRv) {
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
  public static RvGroupBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root comes back detached and without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RvGroupBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. If attachToParent is true, the addView call below does it, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.rv_group_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RvGroupBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root is cast before any lookup and needs no id check; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout historyGroup = (LinearLayout) rootView;

      // Assigning id before the lookup lets the throw below report this id if the lookup returns
      // null.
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

      // The root is cast again for the rootView field, so both stored references point to the same
      // LinearLayout.
      return new RvGroupBlockBinding((LinearLayout) rootView, historyGroup, historyText, wikiRv);
    }
    // If history_text is found but wiki_rv is not, the message names wiki_rv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
