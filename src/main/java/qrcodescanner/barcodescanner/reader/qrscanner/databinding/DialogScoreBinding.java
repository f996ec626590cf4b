package qrcodescanner.barcodescanner.reader.qrscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import qrcodescanner.barcodescanner.reader.qrscanner.R;

/**
 * Holds the four text views of the dialog_score layout, all required. The ids mix tv_score_1 and
 * tv_score2, so both spellings must exist in the layout.
 */
public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvScore1;

  @NonNull
  public final TextView tvScore2;

  @NonNull
  public final TextView tvScoreGood;

  @NonNull
  public final TextView tvScoreNo;

  private DialogScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView tvScore1,
      @NonNull TextView tvScore2, @NonNull TextView tvScoreGood, @NonNull TextView tvScoreNo) {
    this.rootView = rootView;
    this.tvScore1 = tvScore1;
    this.tvScore2 = tvScore2;
    this.tvScoreGood = tvScoreGood;
    this.tvScoreNo = tvScoreNo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the branch below attaches only on request.
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the one that failed to resolve.
    int id;
    // Searches in field order and stops at the first view not found.
    missingId: {
      id = R.id.tv_score_1;
      TextView tvScore1 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore1 == null) {
        break missingId;
      }

      id = R.id.tv_score2;
      TextView tvScore2 = ViewBindings.findChildViewById(rootView, id);
      if (tvScore2 == null) {
        break missingId;
      }

      id = R.id.tv_score_good;
      TextView tvScoreGood = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreGood == null) {
        break missingId;
      }

      id = R.id.tv_score_no;
      TextView tvScoreNo = ViewBindings.findChildViewById(rootView, id);
      if (tvScoreNo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogScoreBinding((LinearLayout) rootView, tvScore1, tvScore2, tvScoreGood,
          tvScoreNo);
    }
    // Reports the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
