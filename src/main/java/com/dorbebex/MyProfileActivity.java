/*
 * Shows the driver's profile and lets them log out, change password or edit a secondary phone
 * number. On create, views are bound and the rating bar is tinted. Online, MyProfilePresenter is
 * asked for the driver details and driverProfileDetailResponse fills the screen; offline,
 * showDriverDetailsOffline fills it from SessionSave values. The online response writes the
 * referral code, vehicle model and registration number back to the session, and the offline path
 * reads them from there. Click handlers call the presenter, whose results come back through the
 * contract callbacks below: logout, secondary-number success and secondary-number error.
 */
package com.dorbebex;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dorbebex.locationupdate.LocationUpdateTimer;
import com.dorbebex.main.ChangePassword;
import com.dorbebex.myprofile.DriverDetailModel;
import com.dorbebex.myprofile.IMyProfileContract;
import com.dorbebex.myprofile.MyProfilePresenter;
import com.dorbebex.service.LocationService;
import com.dorbebex.sessionmanager.SessionSave;
import com.dorbebex.tripcheck.TripCheckTimer;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view side of the profile contract: the presenter is handed this instance and reports
 * its results through the overridden callback methods.
 */
public class MyProfileActivity extends DorbeBexBaseActivity implements IMyProfileContract.IMyProfileView {
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.txtDriverName)
    TextView driverNameTextView;
    @BindView(R.id.emailTextViewId)
    TextView emailIdTextView;
    @BindView(R.id.primary_mobile_tv_id)
    TextView primaryMobileTextView;
    @BindView(R.id.secondary_mobile_tv_id)
    EditText secondaryMobileEditText;
    @BindView(R.id.secondary_mobile_text)
    TextView secondaryMobileTextView;
    @BindView(R.id.referalcode_tv_id)
    TextView referralCodeTextView;
    @BindView(R.id.modelname_tv_id)
    TextView modelNameTextView;
    @BindView(R.id.taxinumber_tv_id)
    TextView taxiNumberTextView;
    @BindView(R.id.profile_imageview_id)
    CircleImageView profileImageView;
    @BindView(R.id.imgModelName)
    ImageView imageModel;
    @BindView(R.id.secondary_number_edit_img_id)
    ImageView imageSecondaryEdit;
    @BindView(R.id.secondary_number_save_img_id)
    ImageView imageSecondarySave;
    @BindView(R.id.tvUserRating)
    TextView tvUserRating;
    /**
     * Created in onCreate with this activity as both context and view, so every click handler
     * assumes onCreate has already run.
     */
    MyProfilePresenter myProfilePresenter;
    CommonMethods commonMethods;
    /**
     * The detail fields are filled from the session by showDriverDetailsOffline.
     * driverProfileImage is set by the online response instead and holds "" when the server sends
     * no photo.
     */
    String driverProfileImage, driverVehicleModel, driverVehicleRegNumber, detailDriverName, detailDriverMail, detailDriverPhone,
            detailDriverSecondary, detailDriverReferral, detailDriverRating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile_layout);
        ButterKnife.bind(this);
        // Must come after ButterKnife.bind, because it reads ratingBar, which is null until
        // binding.
        uiCompatibilityForVersions();
        commonMethods = new CommonMethods(this);
        myProfilePresenter = new MyProfilePresenter(this, this);
        // Online, a progress dialog is shown and the response callbacks hide it through
        // hideProgressDialog. Offline, the values last stored in the session are shown without any
        // network call.
        if (isOnline()) {
            showProgressDialog(this);
            myProfilePresenter.driverProfileDetailsApiCall();
        } else {
            showDriverDetailsOffline();
        }
    }

    @OnClick(R.id.slideImg)
    public void OnProfileBack() {
        onBackPressed();
    }

    @OnClick(R.id.btnlogout)
    void logoutClickEvent() {
        // Logout needs the server; offline, only a red snackbar is shown and the session is kept.
        if (isOnline()) {
            myProfilePresenter.driverLogoutApiCall();
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();
        }

    }

    @OnClick(R.id.secondary_number_edit_img_id)
    void editSecondaryNumberClickEvent() {
        if (isOnline()) {
            // Swaps the read-only number and edit icon for the EditText and save icon, and
            // prefills the EditText with the current number; driverSecondaryNumberResponse swaps
            // them back.
            imageSecondaryEdit.setVisibility(View.GONE);
            imageSecondarySave.setVisibility(View.VISIBLE);
            secondaryMobileTextView.setVisibility(View.GONE);
            secondaryMobileEditText.setVisibility(View.VISIBLE);
            secondaryMobileEditText.setText(secondaryMobileTextView.getText().toString());
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();
        }
    }

    @OnClick(R.id.secondary_number_save_img_id)
    public void onClick() {
        // Validation runs on the trimmed text. Empty text shows something_went_wrong, and any
        // length other than 10 shows invalid_mobile_number. Example: " 9876543210 " trims to 10
        // characters and is sent as {"alternateContact":"9876543210"}.
        String secondaryNumber = secondaryMobileEditText.getText().toString().trim();
        // The keyboard is closed before validation, so it closes in every branch, whether or not
        // the number is sent.
        commonMethods.closeKeyboard(secondaryMobileEditText, null);
        if (!secondaryNumber.isEmpty()) {
            if (secondaryNumber.length() == 10) {
                JSONObject objectSecondaryNumber = new JSONObject();
                try {
                    objectSecondaryNumber.put("alternateContact", secondaryNumber);
                    Constant.printMsg("Sam Alternate Number :: " + objectSecondaryNumber.toString());
                    // The EditText stays visible until the presenter replies; only the success
                    // callback restores the read-only view.
                    myProfilePresenter.driverChangeSecondaryNumber(objectSecondaryNumber);
                } catch (Exception e) {
                    e.printStackTrace();
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),
                            getResources().getString(R.string.something_went_wrong)).show();
                }
            } else {
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),
                        getResources().getString(R.string.invalid_mobile_number)).show();
            }
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(),
                    getResources().getString(R.string.something_went_wrong)).show();
        }
    }

    @OnClick(R.id.change_password_button_id)
    public void onChangePasswordClick() {
        Intent intent = new Intent(MyProfileActivity.this, ChangePassword.class);
        intent.putExtra("changePassword", "MyProfileActivity");
        startActivity(intent);
        // Finishing removes this screen, so it is not left beneath ChangePassword in the back
        // stack.
        finish();
    }

    @Override
    public void driverProfileDetailResponse(DriverDetailModel
                                                    driverDetailModel) {
        // A null model or null data leaves the screen unchanged. hideProgressDialog is reached
        // only at the end of the try block.
        if (driverDetailModel != null && driverDetailModel.getData() != null) {
            String driverName;
            // getRating() returns a string, so it must hold a parseable number here.
            float driverRating = Float.parseFloat(driverDetailModel.getData().getRating());
            // Falls back to the last name only when the first name is null; an empty first name is
            // still used.
            if (driverDetailModel.getData().getFirstName() != null) {
                driverName = driverDetailModel.getData().getFirstName();
            } else {
                driverName = driverDetailModel.getData().getLastName();
            }
            try {
                modelNameTextView.setVisibility(View.VISIBLE);
                taxiNumberTextView.setVisibility(View.VISIBLE);
                driverNameTextView.setText(driverName);
                emailIdTextView.setText(driverDetailModel.getData().getEmail());
                primaryMobileTextView.setText(driverDetailModel.getData().getPhone());
                secondaryMobileTextView.setText(driverDetailModel.getData().getAlternateContact());
                referralCodeTextView.setText(driverDetailModel.getData().getReferralCode());
                tvUserRating.setText("" + commonMethods.StringToOneDecimalPoint(String.valueOf(driverRating)));
                // numStars is the rating rounded up, while max stays 5. A rating of 4.3 gives 5
                // stars with 4.3 filled; 3.0 gives exactly 3 stars.
                ratingBar.setNumStars((int) Math.ceil(driverRating));
                ratingBar.setMax(5);
                ratingBar.setRating(driverRating);
                // A null photo becomes "", so the blank check below covers both null and
                // whitespace. Picasso falls back to profile_default only when loading a non-blank
                // URL fails.
                if (driverDetailModel.getData().getPhoto() != null) {
                    driverProfileImage = driverDetailModel.getData().getPhoto();
                } else {
                    driverProfileImage = "";
                }
                if (!driverProfileImage.trim().isEmpty()) {
                    Picasso.get().load(driverProfileImage).error(R.drawable.profile_default).into(profileImageView);
                } else {
                    profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.profile_default));
                }
                Constant.printMsg("Vehicle Name 00 :: " + SessionSave.getSession("vehicle_model", this));
                // Values from an earlier response are dropped before the fresh ones are written
                // below.
                if (SessionSave.getSession("vehicle_model", this) != null) {
                    SessionSave.removeSession("vehicle_model", this);
                    SessionSave.removeSession("vehicle_reg_number", this);
                }
                String driverReferralCode = driverDetailModel.getData().getReferralCode();
                String driverVehicleModel = driverDetailModel.getData().getVehicleType();
                String driverRegistrationNumber = driverDetailModel.getData().getRegistrationNumber();
                if (driverVehicleModel != null) {
                    // Only the exact, case-sensitive values "mini", "suv" and "sedan" pick an
                    // image. Any other type keeps the layout's image but still shows its name and
                    // registration.
                    if (driverVehicleModel.equals("mini")) {
                        imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_mini));
                    } else if (driverVehicleModel.equals("suv")) {
                        imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_suv));
                    } else if (driverVehicleModel.equals("sedan")) {
                        imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_sedan));
                    }
                    modelNameTextView.setText(driverVehicleModel);
                    // setAllCaps changes the display only; the lower-case value is what gets saved
                    // to the session.
                    modelNameTextView.setAllCaps(true);
                    taxiNumberTextView.setText(driverRegistrationNumber);
                } else {
                    // INVISIBLE rather than GONE keeps the space these views take in the layout.
                    modelNameTextView.setVisibility(View.INVISIBLE);
                    taxiNumberTextView.setVisibility(View.INVISIBLE);
                }
                // These three keys feed showDriverDetailsOffline the next time the screen opens
                // without a network.
                SessionSave.saveSession("referralcode", driverReferralCode, this);
                SessionSave.saveSession("vehicle_model", driverVehicleModel, this);
                SessionSave.saveSession("vehicle_reg_number", driverRegistrationNumber, this);
                Constant.printMsg("Vehicle Name 01 :: " + SessionSave.getSession("vehicle_model", this));
                hideProgressDialog();

            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void driverLogoutApiResponse(String logoutResponse) {
        try {
            JSONObject logoutResponseJsonObject = new JSONObject(logoutResponse);
            // Only status 200 logs out. Any other status, or a reply that is not valid JSON, is
            // swallowed and leaves the driver on this screen.
            if (logoutResponseJsonObject.getInt("status") == 200) {
                commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), logoutResponseJsonObject.getString("message")).show();
                try {
                    // A failure to stop the service is printed and ignored, so the timers and
                    // navigation below still run.
                    stopService(new Intent(this, LocationService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Both singleton timers are ended, so location updates and trip checks stop after
                // logout.
                LocationUpdateTimer.getInstance(this).endLocationUpdateTimer();
                TripCheckTimer.getInstance(this).endTripCheckTimer();

                Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // setFlags replaces the flags from the previous line, so the flags in effect are
                // CLEAR_TASK and NEW_TASK. These start LoginActivity in a new task and discard the
                // old one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
                // The session is cleared last, after navigation has started, so the stored profile
                // data does not outlive logout.
                SessionSave.clearSession(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void driverSecondaryNumberResponse(JSONObject objectSecondaryNumberResponse) {
        try {
            // The views are switched back before any parsing, so even a malformed reply restores
            // the read-only layout; in that case only the snackbar and the text update are
            // skipped.
            imageSecondarySave.setVisibility(View.GONE);
            secondaryMobileEditText.setVisibility(View.GONE);
            imageSecondaryEdit.setVisibility(View.VISIBLE);
            secondaryMobileTextView.setVisibility(View.VISIBLE);
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectSecondaryNumberResponse.getString("message")).show();
            // The displayed number is taken from the server's data.alternateContact, not from what
            // was typed.
            String secondaryNumber = objectSecondaryNumberResponse.getJSONObject("data").getString("alternateContact");
            secondaryMobileTextView.setText(secondaryNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void driverSecondaryErrorResponse(String secondaryResponse) {
        // The EditText stays open on error, so the driver can correct the number and save again.
        hideProgressDialog();
        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), secondaryResponse).show();
    }

    // Tints the filled stars of the rating bar golden yellow.
    private void uiCompatibilityForVersions() {
        // On Lollipop and later, the progress drawable must be a LayerDrawable with at least three
        // layers. Index 2 gets the colour via SRC_ATOP, and only this branch makes the bar
        // clickable. Older versions tint the whole drawable through DrawableCompat.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            LayerDrawable stars = (LayerDrawable) ratingBar.getProgressDrawable();
            stars.getDrawable(2).setColorFilter(getResources().getColor(R.color.golden_yellow), PorterDuff.Mode.SRC_ATOP);
            ratingBar.setClickable(true);
        } else {
            Drawable stars = ratingBar.getProgressDrawable();
            DrawableCompat.setTint(stars, getResources().getColor(R.color.golden_yellow));
        }
    }

    public void showDriverDetailsOffline() {
        // Every value here comes from SessionSave. "rating" must hold a parseable float, or the
        // Float.valueOf calls below throw.
        detailDriverName = SessionSave.getSession("firstname", this);
        detailDriverMail = SessionSave.getSession("useremail", this);
        detailDriverPhone = SessionSave.getSession("userphone", this);
        detailDriverSecondary = SessionSave.getSession("secondary", this);
        detailDriverRating = SessionSave.getSession("rating", this);
        driverVehicleModel = SessionSave.getSession("vehicle_model", this);
        driverVehicleRegNumber = SessionSave.getSession("vehicle_reg_number", this);
        // A missing referral code is shown as an empty string; the other values are passed to
        // setText as they are.
        if (SessionSave.getSession("referralcode", this) != null) {
            detailDriverReferral = SessionSave.getSession("referralcode", this);
        } else {
            detailDriverReferral = "";
        }
        // Uses the same type-to-image mapping as the online path. With no stored model, the
        // vehicle text views keep their layout text but are still made visible below.
        if (driverVehicleModel != null) {
            if (driverVehicleModel.equals("mini")) {
                imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_mini));
            } else if (driverVehicleModel.equals("suv")) {
                imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_suv));
            } else if (driverVehicleModel.equals("sedan")) {
                imageModel.setImageDrawable(getResources().getDrawable(R.drawable.p_sedan));
            }

            modelNameTextView.setAllCaps(true);
            modelNameTextView.setText(driverVehicleModel);
            taxiNumberTextView.setText(driverVehicleRegNumber);
        }
        // No photo is read from the session, so offline always shows profile_default.
        profileImageView.setImageDrawable(getResources().getDrawable(R.drawable.profile_default));
        modelNameTextView.setVisibility(View.VISIBLE);
        taxiNumberTextView.setVisibility(View.VISIBLE);
        driverNameTextView.setText(detailDriverName);
        emailIdTextView.setText(detailDriverMail);
        primaryMobileTextView.setText(detailDriverPhone);
        secondaryMobileTextView.setText(detailDriverSecondary);
        referralCodeTextView.setText(detailDriverReferral);
        // Uses the same star math as the online path: a stored "3.6" gives 4 stars, a max of 5 and
        // 3.6 filled.
        ratingBar.setNumStars((int) Math.ceil(Float.valueOf(detailDriverRating)));
        ratingBar.setMax(5);
        ratingBar.setRating(Float.valueOf(detailDriverRating));
        tvUserRating.setText("" + commonMethods.StringToOneDecimalPoint(String.valueOf(detailDriverRating)));
    }
}
