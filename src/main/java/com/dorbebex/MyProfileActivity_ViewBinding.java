/*
 * Connects MyProfileActivity to its layout for ButterKnife. The constructor looks up each view by
 * id, stores it in the activity's fields and attaches click listeners that call the activity's
 * handler methods. Views that carry a listener are also kept in private fields here, so unbind can
 * detach them. unbind reverses both steps and may run only once per binding.
 */
package com.dorbebex;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyProfileActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already gone.
     */
    private MyProfileActivity target;

    /**
     * These are held only so unbind can remove the listeners set on these views.
     */
    private View viewSecondaryEdit;
    private View viewSecondarySave;
    private View viewProfileBack;
    private View viewLogout;
    private View viewChangePassword;

    @UiThread
    public MyProfileActivity_ViewBinding(MyProfileActivity target) {
        // Binding an activity searches its whole window decor view for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyProfileActivity_ViewBinding(final MyProfileActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with an exception naming the field if the id is missing from source or
        // the view has another type, so the layout and the fields must stay in step.
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
        target.driverNameTextView = Utils.findRequiredViewAsType(source, R.id.txtDriverName, "field 'driverNameTextView'", TextView.class);
        target.emailIdTextView = Utils.findRequiredViewAsType(source, R.id.emailTextViewId, "field 'emailIdTextView'", TextView.class);
        target.primaryMobileTextView = Utils.findRequiredViewAsType(source, R.id.primary_mobile_tv_id, "field 'primaryMobileTextView'", TextView.class);
        target.secondaryMobileEditText = Utils.findRequiredViewAsType(source, R.id.secondary_mobile_tv_id, "field 'secondaryMobileEditText'", EditText.class);
        target.secondaryMobileTextView = Utils.findRequiredViewAsType(source, R.id.secondary_mobile_text, "field 'secondaryMobileTextView'", TextView.class);
        target.referralCodeTextView = Utils.findRequiredViewAsType(source, R.id.referalcode_tv_id, "field 'referralCodeTextView'", TextView.class);
        target.modelNameTextView = Utils.findRequiredViewAsType(source, R.id.modelname_tv_id, "field 'modelNameTextView'", TextView.class);
        target.taxiNumberTextView = Utils.findRequiredViewAsType(source, R.id.taxinumber_tv_id, "field 'taxiNumberTextView'", TextView.class);
        target.profileImageView = Utils.findRequiredViewAsType(source, R.id.profile_imageview_id, "field 'profileImageView'", CircleImageView.class);
        target.imageModel = Utils.findRequiredViewAsType(source, R.id.imgModelName, "field 'imageModel'", ImageView.class);
        // This view backs both a field and a click method, so it is found once, then cast for the
        // field and kept for listener removal.
        view = Utils.findRequiredView(source, R.id.secondary_number_edit_img_id, "field 'imageSecondaryEdit' and method 'editSecondaryNumberClickEvent'");
        target.imageSecondaryEdit = Utils.castView(view, R.id.secondary_number_edit_img_id, "field 'imageSecondaryEdit'", ImageView.class);
        viewSecondaryEdit = view;
        // DebouncingOnClickListener drops clicks that come right after another, so a quick double
        // tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.editSecondaryNumberClickEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.secondary_number_save_img_id, "field 'imageSecondarySave' and method 'onClick'");
        target.imageSecondarySave = Utils.castView(view, R.id.secondary_number_save_img_id, "field 'imageSecondarySave'", ImageView.class);
        viewSecondarySave = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.tvUserRating = Utils.findRequiredViewAsType(source, R.id.tvUserRating, "field 'tvUserRating'", TextView.class);
        // slideImg, btnlogout and change_password_button_id bind only a method, so they get a
        // listener but no field on the activity.
        view = Utils.findRequiredView(source, R.id.slideImg, "method 'OnProfileBack'");
        viewProfileBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnProfileBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.btnlogout, "method 'logoutClickEvent'");
        viewLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.logoutClickEvent();
            }
        });
        view = Utils.findRequiredView(source, R.id.change_password_button_id, "method 'onChangePasswordClick'");
        viewChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangePasswordClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyProfileActivity target = this.target;
        // A second unbind call throws instead of running on an already-cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, and then each bound field on the activity is set to null.
        this.target = null;

        target.ratingBar = null;
        target.driverNameTextView = null;
        target.emailIdTextView = null;
        target.primaryMobileTextView = null;
        target.secondaryMobileEditText = null;
        target.secondaryMobileTextView = null;
        target.referralCodeTextView = null;
        target.modelNameTextView = null;
        target.taxiNumberTextView = null;
        target.profileImageView = null;
        target.imageModel = null;
        target.imageSecondaryEdit = null;
        target.imageSecondarySave = null;
        target.tvUserRating = null;


        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous classes that point at the activity.
        viewSecondaryEdit.setOnClickListener(null);
        viewSecondaryEdit = null;
        viewSecondarySave.setOnClickListener(null);
        viewSecondarySave = null;
        viewProfileBack.setOnClickListener(null);
        viewProfileBack = null;
        viewLogout.setOnClickListener(null);
        viewLogout = null;
        viewChangePassword.setOnClickListener(null);
        viewChangePassword = null;
    }
}
