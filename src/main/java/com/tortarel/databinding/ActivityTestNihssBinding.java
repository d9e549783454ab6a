/*
 * Gives typed, direct access to the views of the activity_test_nihss layout, so callers don't
 * repeat lookups by id. inflate builds the layout and passes the new root to bind. bind finds each
 * of the thirteen required children, wraps the included toolbar in a
 * CustomToolbarBackTitleBinding, and calls the private constructor only when every lookup has
 * succeeded. The resulting object never changes, and getRoot returns the top ConstraintLayout.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tortarel.R;

public final class ActivityTestNihssBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final CardView cardUserInfo;

  @NonNull
  public final ConstraintLayout cardView;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtName;

  /**
   * Holds a nested binding rather than a bare view, so the included toolbar and its title are
   * reached through inclToolbar.toolbar and inclToolbar.customTitle.
   */
  @NonNull
  public final CustomToolbarBackTitleBinding inclToolbar;

  @NonNull
  public final RecyclerView rvQuestions;

  @NonNull
  public final TextView source;

  @NonNull
  public final TextView tvCardDescription;

  @NonNull
  public final TextView tvCardTitle;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final WebView webViewDescription;

  /**
   * The constructor is private, so every instance comes from bind, which has already checked that
   * each argument was found.
   */
  private ActivityTestNihssBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSend,
      @NonNull CardView cardUserInfo, @NonNull ConstraintLayout cardView,
      @NonNull EditText edtDate, @NonNull EditText edtName,
      @NonNull CustomToolbarBackTitleBinding inclToolbar, @NonNull RecyclerView rvQuestions,
      @NonNull TextView source, @NonNull TextView tvCardDescription,
      @NonNull TextView tvCardTitle, @NonNull TextView tvHeader, @NonNull TextView tvSource,
      @NonNull WebView webViewDescription) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.cardUserInfo = cardUserInfo;
    this.cardView = cardView;
    this.edtDate = edtDate;
    this.edtName = edtName;
    this.inclToolbar = inclToolbar;
    this.rvQuestions = rvQuestions;
    this.source = source;
    this.tvCardDescription = tvCardDescription;
    this.tvCardTitle = tvCardTitle;
    this.tvHeader = tvHeader;
    this.tvSource = tvSource;
    this.webViewDescription = webViewDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestNihssBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestNihssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Passing
    // false keeps inflate returning the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_test_nihss, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, leaves root pointing at the new layout. A true flag with
      // a null parent fails at this addView call.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first id that is missing, so only that one is
   * reported. For example, if edt_date is absent, the first three views are found, then the break
   * leaves id equal to R.id.edt_date and the exception names it.
   */
  @NonNull
  public static ActivityTestNihssBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.btn_send;
      Button btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.card_user_info;
      CardView cardUserInfo = rootView.findViewById(id);
      if (cardUserInfo == null) {
        break missingId;
      }

      id = R.id.card_view;
      ConstraintLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.edt_date;
      EditText edtDate = rootView.findViewById(id);
      if (edtDate == null) {
        break missingId;
      }

      id = R.id.edt_name;
      EditText edtName = rootView.findViewById(id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.incl_toolbar;
      View inclToolbar = rootView.findViewById(id);
      if (inclToolbar == null) {
        break missingId;
      }
      // CustomToolbarBackTitleBinding.bind casts this view to Toolbar and looks for custom_title
      // inside it. It throws its own exception if either step fails.
      CustomToolbarBackTitleBinding binding_inclToolbar = CustomToolbarBackTitleBinding.bind(inclToolbar);

      id = R.id.rv_questions;
      RecyclerView rvQuestions = rootView.findViewById(id);
      if (rvQuestions == null) {
        break missingId;
      }

      id = R.id.source;
      TextView source = rootView.findViewById(id);
      if (source == null) {
        break missingId;
      }

      id = R.id.tv_card_description;
      TextView tvCardDescription = rootView.findViewById(id);
      if (tvCardDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_title;
      TextView tvCardTitle = rootView.findViewById(id);
      if (tvCardTitle == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_source;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = R.id.web_view_description;
      WebView webViewDescription = rootView.findViewById(id);
      if (webViewDescription == null) {
        break missingId;
      }

      // This line is reached only after every lookup succeeded. The cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new ActivityTestNihssBinding((ConstraintLayout) rootView, btnSend, cardUserInfo,
          cardView, edtDate, edtName, binding_inclToolbar, rvQuestions, source, tvCardDescription,
          tvCardTitle, tvHeader, tvSource, webViewDescription);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified name, ending in id/ and the entry name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
