/*
 * Binds a layout rooted in a ConstraintLayout holding a TextView history_text, a plain View line
 * and an ImageView search_history_btn. The inflate overloads create the tree and call bind, which
 * looks the three ids up in that order inside a labeled block. The shared id variable holds the id
 * being tried, so a failed lookup breaks out and the exception names that view. On success all
 * four references are stored and getRoot returns the root.
 */
package name.lifelines.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import name.lifelines.app.R;

/**
 * A view binding class for the view 'li_search_history.xml'
 */
public final class LiSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /** The view 'history_text' field. */
  @NonNull
  public final TextView historyText;

  /** The view 'line' field. */
  @NonNull
  public final View line;

  /** The view 'search_history_btn' field. */
  @NonNull
  public final ImageView searchHistoryBtn;

  private LiSearchHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull TextView historyText,
      @NonNull View line, @NonNull ImageView searchHistoryBtn) {
    this.rootView = rootView;
    this.historyText = historyText;
    this.line = line;
    this.searchHistoryBtn = searchHistoryBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.li_search_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiSearchHistoryBinding bind(@NonNull View rootView) {
    // After a break this holds the first id that could not be found.
    int id;
    missingId: {
      id = R.id.history_text;
      TextView historyText = ViewBindings.findChildViewById(rootView, id);
      if (historyText == null) {
        break missingId;
      }

      // If history_text was found but line was not, id equals R.id.line at the break, so the
      // message names line.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.search_history_btn;
      ImageView searchHistoryBtn = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryBtn == null) {
        break missingId;
      }

      // Sole return path; all three lookups returned non-null views.
      return new LiSearchHistoryBinding((ConstraintLayout) rootView, historyText, line,
          searchHistoryBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
