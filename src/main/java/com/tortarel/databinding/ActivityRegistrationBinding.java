/*
 * Binds the registration layout R.layout.activity_registration to twenty-two public final view
 * fields: six LinearLayouts, six TextViews, five EditTexts, and one each of Button, ImageView,
 * ConstraintLayout, RecyclerView and MaterialToolbar. inflate creates the tree and hands it to
 * bind. bind resolves every id in a fixed order and builds the instance only when all of them are
 * present. A missing view ends binding with a NullPointerException naming the first absent id; a
 * root that is not a ConstraintLayout fails on the cast instead.
 */
package com.tortarel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.tortarel.R;

public final class ActivityRegistrationBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomLinearLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView customTitle;

  @NonNull
  public final LinearLayout dateLayout;

  @NonNull
  public final EditText edtDate;

  @NonNull
  public final EditText edtName;

  @NonNull
  public final EditText edtPhone;

  @NonNull
  public final EditText edtSex;

  @NonNull
  public final EditText edtSurname;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final LinearLayout nameLayout;

  /**
   * A ConstraintLayout found by id parent_lay and held apart from rootView. findViewById checks
   * the root itself before its children, so if the root carried that id, both fields would be the
   * same object.
   */
  @NonNull
  public final ConstraintLayout parentLay;

  @NonNull
  public final LinearLayout phoneLayout;

  /**
   * Only the RecyclerView reference is bound; this class attaches no adapter or layout manager to
   * it.
   */
  @NonNull
  public final RecyclerView rvSex;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final LinearLayout surnameLayout;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSurname;

  /**
   * Private and reached only from bind, with arguments in field order. Adding a view means
   * changing the field list, this parameter list, the assignments and the call in bind together,
   * keeping the same order.
   */
  private ActivityRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomLinearLayout, @NonNull Button btnSave,
      @NonNull TextView customTitle, @NonNull LinearLayout dateLayout, @NonNull EditText edtDate,
      @NonNull EditText edtName, @NonNull EditText edtPhone, @NonNull EditText edtSex,
      @NonNull EditText edtSurname, @NonNull ImageView icBack, @NonNull LinearLayout nameLayout,
      @NonNull ConstraintLayout parentLay, @NonNull LinearLayout phoneLayout,
      @NonNull RecyclerView rvSex, @NonNull LinearLayout sexLayout,
      @NonNull LinearLayout surnameLayout, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvSex, @NonNull TextView tvSurname) {
    this.rootView = rootView;
    this.bottomLinearLayout = bottomLinearLayout;
    this.btnSave = btnSave;
    this.customTitle = customTitle;
    this.dateLayout = dateLayout;
    this.edtDate = edtDate;
    this.edtName = edtName;
    this.edtPhone = edtPhone;
    this.edtSex = edtSex;
    this.edtSurname = edtSurname;
    this.icBack = icBack;
    this.nameLayout = nameLayout;
    this.parentLay = parentLay;
    this.phoneLayout = phoneLayout;
    this.rvSex = rvSex;
    this.sexLayout = sexLayout;
    this.surnameLayout = surnameLayout;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvSex = tvSex;
    this.tvSurname = tvSurname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // For a view with no container: nothing is attached, and the root's layout parameters are not
    // resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so layout parameters fit it, while attaching stays false here, so the
    // returned View is the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_registration, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegistrationBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the error can name it.
    int id;
    missingId: {
      id = R.id.bottom_linear_layout;
      LinearLayout bottomLinearLayout = rootView.findViewById(id);
      if (bottomLinearLayout == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.custom_title;
      TextView customTitle = rootView.findViewById(id);
      if (customTitle == null) {
        break missingId;
      }

      id = R.id.date_layout;
      LinearLayout dateLayout = rootView.findViewById(id);
      if (dateLayout == null) {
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

      id = R.id.edt_phone;
      EditText edtPhone = rootView.findViewById(id);
      if (edtPhone == null) {
        break missingId;
      }

      id = R.id.edt_sex;
      EditText edtSex = rootView.findViewById(id);
      if (edtSex == null) {
        break missingId;
      }

      id = R.id.edt_surname;
      EditText edtSurname = rootView.findViewById(id);
      if (edtSurname == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.name_layout;
      LinearLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.parent_lay;
      // findViewById casts to the declared variable type. A view with this id that is not a
      // ConstraintLayout therefore raises ClassCastException instead of reaching the null check,
      // and the same holds for every typed lookup here.
      ConstraintLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone_layout;
      LinearLayout phoneLayout = rootView.findViewById(id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.rv_sex;
      RecyclerView rvSex = rootView.findViewById(id);
      if (rvSex == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.surname_layout;
      LinearLayout surnameLayout = rootView.findViewById(id);
      if (surnameLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = rootView.findViewById(id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_surname;
      TextView tvSurname = rootView.findViewById(id);
      if (tvSurname == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout only after all twenty-two lookups have passed; any
      // other root type throws ClassCastException here.
      return new ActivityRegistrationBinding((ConstraintLayout) rootView, bottomLinearLayout,
          btnSave, customTitle, dateLayout, edtDate, edtName, edtPhone, edtSex, edtSurname, icBack,
          nameLayout, parentLay, phoneLayout, rvSex, sexLayout, surnameLayout, toolbar, tvDate,
          tvName, tvPhone, tvSex, tvSurname);
    }
    // Example: if edt_phone is absent, the six lookups before it succeed, id still holds
    // R.id.edt_phone, and the message ends in id/edt_phone. The views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
