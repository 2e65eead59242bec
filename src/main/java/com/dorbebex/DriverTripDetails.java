/*
 * Shows one completed trip to a driver. onCreate reads a booking id from the launching intent and,
 * when the device is online, shows a progress dialog and asks the presenter for that trip. Results
 * come back through tripDetailsReceived or tripDetailsError. tripDetailsReceived checks the JSON,
 * maps it into a TripDetailModel with Gson and hands it to showTripDetail. showTripDetail picks
 * the addresses, fares and times, converts the UTC timestamps into device-local clock times and
 * fills the bound views. Every path that ends a request hides the progress dialog, and the back
 * label only pops the activity.
 */
package com.dorbebex;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;
import com.dorbebex.tripdetails.ITripDetailsContract;
import com.dorbebex.tripdetails.TripDetailModel;
import com.dorbebex.tripdetails.TripDetailsPresenter;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public class DriverTripDetails extends DorbeBexBaseActivity implements ITripDetailsContract.ITripDetailsView {

    @BindView(R.id.tvTripDetailsBackImg)
    TextView tvTripDetailsBackImg;
    @BindView(R.id.imgTripDetailsProfilePic)
    CircleImageView imgTripDetailsProfilePic;
    @BindView(R.id.tvTripDetailsPassengerName)
    TextView tvTripDetailsPassengerName;
    @BindView(R.id.tvTripDetailsFare)
    TextView tvTripDetailsFare;
    @BindView(R.id.tvTripDetailsDate)
    TextView tvTripDetailsDate;
    @BindView(R.id.tvTripDetailsPickupLocation)
    TextView tvTripDetailsPickupLocation;
    @BindView(R.id.tvTripDetailsDropLocation)
    TextView tvTripDetailsDropLocation;
    @BindView(R.id.tvTripDetailsTotalFare)
    TextView tvTripDetailsTotalFare;
    @BindView(R.id.tvTripDetailsTripId)
    TextView tvTripDetailsTripId;
    @BindView(R.id.tvTripDetailStartTime)
    TextView tvTripDetailStartTime;
    @BindView(R.id.tvTripDetailEndTime)
    TextView tvTripDetailEndTime;
    @BindView(R.id.tvTripDetailsDeductionFare)
    TextView tvTripDetailsDeductionFare;
    @BindView(R.id.viewLinePickDrop)
    View viewLinePickDrop;
    @BindView(R.id.view_start_point)
    View view_start_point;
    @BindView(R.id.view_end_point)
    View view_end_point;

    /**
     * The location and time strings start empty, so a time whose conversion throws is shown blank
     * the first time the screen is filled.
     */
    String tripDetailsName, tripDetailsFare, tripDetailsDate, tripDetailsProfileImg, tripDetailsPickupLocation = "", tripDetailsDropLocation = "";
    String tripDetailsTotalFare, tripDetailRupee, tripDetailsDeduction, tripDetailsStartTime = "", tripDetailsEndTime = "", tripBookingId = null;
    SimpleDateFormat simpleDateReceivedFormat, simpleDateDefaultFormat;
    CommonMethods commonMethods;
    TripDetailsPresenter tripDetailsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_details);

        ButterKnife.bind(DriverTripDetails.this);

        commonMethods = new CommonMethods(DriverTripDetails.this);

        // The presenter receives this activity, which implements ITripDetailsView.
        tripDetailsPresenter = new TripDetailsPresenter(DriverTripDetails.this, this);

        // When offline, no request is made and no dialog is shown; only a red snackbar with the
        // network message appears.
        if (isOnline()) {
            try {

                // The dialog is shown before the id is read, so the catch below always has a
                // dialog to hide.
                showProgressDialog(DriverTripDetails.this);

                // With no extras this throws NullPointerException, which is caught below: no
                // request is sent and the progress dialog is hidden.
                tripBookingId = getIntent().getExtras().getString("trip_booking_id");
                Constant.printMsg("Trip Details Booking ID :: " + tripBookingId);
                tripDetailsPresenter.driverTripDetails(tripBookingId);
            } catch (NullPointerException e) {
                e.printStackTrace();
                hideProgressDialog();
            }
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();
        }
    }

    @Override
    public void tripDetailsError(String tripResponse) {
        // The presenter's error text is shown, and a failure to show it is swallowed, so the
        // dialog is still hidden afterwards.
        try {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), tripResponse).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        hideProgressDialog();
    }

    @Override
    public void tripDetailsReceived(String tripDetails) {
        // The dialog is hidden first, so it closes whatever the response holds.
        hideProgressDialog();
        if (commonMethods.isJSONValid(tripDetails)) {
            try {
                JSONObject objectTripDetails = new JSONObject(tripDetails);
                Constant.printMsg("Trip Details :: " + tripDetails);
                // "data" is tested before "error", so a body with both is treated as success. Both
                // branches show "message". If "message" is missing, getString throws and the catch
                // below skips the rest, so the trip is not displayed.
                if (objectTripDetails.has("data")) {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectTripDetails.getString("message")).show();
                    // The whole response string is mapped onto TripDetailModel, not just its
                    // "data" object.
                    TripDetailModel tripDetailModel = new GsonBuilder().create().fromJson(tripDetails, TripDetailModel.class);
                    showTripDetail(tripDetailModel);
                } else if (objectTripDetails.has("error")) {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectTripDetails.getString("message")).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.went_wrong)).show();
        }
    }

    public void showTripDetail(TripDetailModel tripDetailModel) {
        // The rupee symbol is prefixed to both fare texts below.
        tripDetailRupee = getString(R.string.rupee_symbol);
        // Without passenger details the name is blank and the image path is "user.png". That path
        // is not empty, so it is still handed to Picasso below.
        if (tripDetailModel.getData().getPassengerDetails() != null) {
            tripDetailsName = tripDetailModel.getData().getPassengerDetails().getFirstName() + " " + tripDetailModel.getData().getPassengerDetails().getLastName();
            tripDetailsProfileImg = tripDetailModel.getData().getPassengerDetails().getPassengerImage();
        } else {
            tripDetailsName = "";
            tripDetailsProfileImg = "user.png";
        }

        // When the trip id is absent, the view keeps whatever text it already had.
        if (tripDetailModel.getData().getUniqueTripID() != null)
            tvTripDetailsTripId.setText(tripDetailModel.getData().getUniqueTripID());

        // The pickup address prefers the pick-up point recorded in the completion details. It
        // falls back to the booked pickup location when the completion details, or their pick-up
        // point, are null. The drop address below follows the same rule.
        if (tripDetailModel.getData().getTripCompletionDetails() != null) {
            if (tripDetailModel.getData().getTripCompletionDetails().getPickedUpLocation() != null)
                tripDetailsPickupLocation = tripDetailModel.getData().getTripCompletionDetails().getPickedUpLocation().getFormattedAddress();
            else
                tripDetailsPickupLocation = tripDetailModel.getData().getTripDetails().getPickupLocation().getFormattedAddress();
        } else
            tripDetailsPickupLocation = tripDetailModel.getData().getTripDetails().getPickupLocation().getFormattedAddress();

        if (tripDetailModel.getData().getTripCompletionDetails() != null) {
            if (tripDetailModel.getData().getTripCompletionDetails().getDroppedLocation() != null)
                tripDetailsDropLocation = tripDetailModel.getData().getTripCompletionDetails().getDroppedLocation().getFormattedAddress();
            else
                tripDetailsDropLocation = tripDetailModel.getData().getTripDetails().getDropLocation().getFormattedAddress();
        } else
            tripDetailsDropLocation = tripDetailModel.getData().getTripDetails().getDropLocation().getFormattedAddress();

        // Without fare details both amounts become "0.0", which keeps the Double.valueOf
        // subtraction further down parseable.
        if (tripDetailModel.getData().getTripDetails().getFareDetails() != null) {
            tripDetailsTotalFare = commonMethods.StringToDecimal(String.valueOf(tripDetailModel.getData().getTripDetails().getFareDetails().getTotalAmount()));
            tripDetailsFare = commonMethods.StringToDecimal(String.valueOf(tripDetailModel.getData().getTripDetails().getFareDetails().getSubTotal()));

        } else {
            tripDetailsTotalFare = "0.0";
            tripDetailsFare = "0.0";
        }

        // The deduction comes from the fare's "others" block; if that block or the fare details
        // are missing, it is "0.0".
        if (tripDetailModel.getData().getTripDetails().getFareDetails() != null
                && tripDetailModel.getData().getTripDetails().getFareDetails().getOthers() != null)
            tripDetailsDeduction = commonMethods.StringToDecimal(String.valueOf(tripDetailModel.getData().getTripDetails().getFareDetails().getOthers().getTotalDeduction()));
        else
            tripDetailsDeduction = "0.0";


        // If anything in this block throws, the date and times keep their earlier values and the
        // display still goes ahead.
        try {
            Constant.printMsg("Trip Started :: " + tripDetailModel.getData().getTripDetails().getTime().getTripCompletion() + " " + tripDetailModel.getData().getTripDetails().getTime().getTripStarted());
            simpleDateReceivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            simpleDateDefaultFormat = new SimpleDateFormat("dd MMM yyyy hh:mm:ss aa", Locale.getDefault());
            // The header date uses the accepted timestamp, rewritten to the "EEE dd, MMM-yyyy"
            // pattern.
            tripDetailsDate = commonMethods.changeDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "EEE dd, MMM-yyyy", tripDetailModel.getData()
                    .getTripDetails().getTime().getTripAccepted());

            try {
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                // df parses the timestamp as UTC, then has its zone switched so it formats in the
                // device zone. inputDateFormat re-parses that string with no zone shift, so
                // outputTimeFormat prints the local clock time. Example: 18:30 UTC shows as "12:00
                // AM" on a UTC+05:30 device.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = null;
                try {
                    // When the trip has no start stamp, the record's creation time is used
                    // instead.
                    if (tripDetailModel.getData().getTripDetails().getTime().getTripStarted() != null)
                        date = df.parse(tripDetailModel.getData().getTripDetails().getTime().getTripStarted());
                    else
                        date = df.parse(tripDetailModel.getData().getCreatedAt());
                } catch (ParseException e) {
                    // If parsing fails, date stays null and df.format below throws. The outer
                    // catch then leaves the start time unchanged.
                    e.printStackTrace();
                }
                // Re-format the UTC timestamp in the local time zone
                df.setTimeZone(TimeZone.getDefault());
                // The result is a local-time string that still ends in the literal 'Z', so it
                // matches inputDateFormat's pattern.
                String formattedDate = df.format(date);
                System.out.println("sdsadasd    " + formattedDate);
                // Locale.US keeps the AM/PM marker in English whatever the device language.
                tripDetailsStartTime = outputTimeFormat.format(inputDateFormat.parse(formattedDate));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The end time uses the same UTC-to-local conversion, taking the completion stamp and
            // the same fallback to the creation time.
            try {
                SimpleDateFormat inputDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                SimpleDateFormat outputTimeFormat = new SimpleDateFormat("hh:mm aa", Locale.US);
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
                df.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date date = null;
                try {
                    if (tripDetailModel.getData().getTripDetails().getTime().getTripCompletion() != null)
                        date = df.parse(tripDetailModel.getData().getTripDetails().getTime().getTripCompletion());
                    else
                        date = df.parse(tripDetailModel.getData().getCreatedAt());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                df.setTimeZone(TimeZone.getDefault());
                String formattedDate = df.format(date);
                System.out.println("sdsadasd    " + formattedDate);
                tripDetailsEndTime = outputTimeFormat.format(inputDateFormat.parse(formattedDate));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Constant.printMsg("Trip Details :: " + tripDetailsDate + " " + tripDetailsName + " " + tripDetailsFare + " " + tripDetailsProfileImg);

        // Picasso loads the passenger image and shows profile_default if the load fails; a blank
        // path shows the default drawable directly.
        if (!tripDetailsProfileImg.trim().isEmpty())
            Picasso.get().load(tripDetailsProfileImg).error(R.drawable.profile_default).into(imgTripDetailsProfilePic);
        else
            imgTripDetailsProfilePic.setImageDrawable(getResources().getDrawable(R.drawable.profile_default));

        // Everything is made visible first, so a view hidden for an earlier trip reappears. The
        // checks below then hide only what has no data.
        tvTripDetailsPickupLocation.setVisibility(View.VISIBLE);
        view_start_point.setVisibility(View.VISIBLE);
        viewLinePickDrop.setVisibility(View.VISIBLE);
        tvTripDetailsDropLocation.setVisibility(View.VISIBLE);
        view_end_point.setVisibility(View.VISIBLE);
        tvTripDetailStartTime.setVisibility(View.VISIBLE);
        tvTripDetailEndTime.setVisibility(View.VISIBLE);

        // An empty pickup hides its text, the start marker and the connecting line.
        if (tripDetailsPickupLocation.trim().length() != 0)
            tvTripDetailsPickupLocation.setText(tripDetailsPickupLocation);
        else {
            tvTripDetailsPickupLocation.setVisibility(View.INVISIBLE);
            view_start_point.setVisibility(View.INVISIBLE);
            viewLinePickDrop.setVisibility(View.INVISIBLE);
        }

        // An empty drop also hides the connecting line, plus the drop text, the end marker and the
        // end time; the start time stays visible.
        if (tripDetailsDropLocation.trim().length() != 0)
            tvTripDetailsDropLocation.setText(tripDetailsDropLocation);
        else {
            viewLinePickDrop.setVisibility(View.INVISIBLE);
            tvTripDetailsDropLocation.setVisibility(View.INVISIBLE);
            view_end_point.setVisibility(View.INVISIBLE);
            tvTripDetailEndTime.setVisibility(View.INVISIBLE);
        }

        tvTripDetailsTotalFare.setText(tripDetailRupee + " " + tripDetailsTotalFare);
        tvTripDetailsDeductionFare.setText(tripDetailRupee + " " + tripDetailsDeduction);
        tvTripDetailsDate.setText(tripDetailsDate);
        tvTripDetailsPassengerName.setText(tripDetailsName);

        // Earnings are the total minus the deduction. For example, totals reading "150.00" and
        // "20.00" give 130.0, which is then formatted by StringToDecimal and styled by
        // spannableColor. tvTripDetailsFare shows this value, not the subtotal kept in
        // tripDetailsFare.
        double earningAmt = (Double.valueOf(tripDetailsTotalFare) - Double.valueOf(tripDetailsDeduction));
        tvTripDetailsFare.setText(commonMethods.spannableColor(commonMethods.StringToDecimal(String.valueOf(earningAmt))));
        tvTripDetailStartTime.setText(tripDetailsStartTime);
        tvTripDetailEndTime.setText(tripDetailsEndTime);

        // The dialog is hidden again, so it also closes when showTripDetail is called without
        // going through tripDetailsReceived.
        hideProgressDialog();
    }

    @OnClick(R.id.tvTripDetailsBackImg)
    public void OnTripDetailsBack() {
        onBackPressed();
    }
}
