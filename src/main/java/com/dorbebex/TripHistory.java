/*
 * Shows a driver's trip history as a list with two tabs, ongoing and past trips. onCreate and the
 * refresh button ask TripHistoryPresenter for the history, and the result comes back through
 * driverTripHistoryReceived or driverTripHistoryNotReceived. On success the whole response is
 * parsed into tripHistoryModel with Gson and isDataAvailable is set. The two tab handlers then
 * flatten the ongoing or past trips of every data entry into TripPastBookingModel lists and give
 * each list to a new TripHistoryAdapter. Both handlers read tripHistoryModel, so until the flag is
 * set they show a no-data message instead of building a list.
 */
package com.dorbebex;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.GsonBuilder;
import com.dorbebex.triphistory.ITripHistoryContract;
import com.dorbebex.triphistory.TripHistoryAdapter;
import com.dorbebex.triphistory.TripHistoryModel;
import com.dorbebex.triphistory.TripHistoryPresenter;
import com.dorbebex.triphistory.TripPastBookingModel;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TripHistory extends DorbeBexBaseActivity implements ITripHistoryContract.ITripHistoryView {

    @BindView(R.id.history_listView)
    RecyclerView historyListView;
    @BindView(R.id.btnPendingBooking)
    TextView btPendingBooking;
    @BindView(R.id.btnPastBooking)
    TextView btPastBooking;
    @BindView(R.id.txtempty)
    TextView txtempty;
    @BindView(R.id.refresh_btn)
    ImageView refresh_btn;
    RecyclerView.LayoutManager layoutManagerPastBooking;
    TripHistoryAdapter tripHistoryAdapter;
    CommonMethods commonMethods;
    TripHistoryModel tripHistoryModel;
    /**
     * Flattened past trips. OnPastBookingClick rebuilds this list in place, and the refresh button
     * swaps it for a new empty list.
     */
    List<TripPastBookingModel> tripPastBookingModels = new ArrayList<>();
    /**
     * Flattened ongoing trips from all data entries, cleared and refilled by each loadOnGoingTrip
     * call.
     */
    List<TripPastBookingModel> tripOnGoingModels = new ArrayList<>();
    /**
     * Scratch reference to the row being built; each loop pass assigns a new instance, so every
     * list entry is a separate object.
     */
    TripPastBookingModel tripPastBookingModel;
    /**
     * Set true only after the Gson parse and the message snackbar both succeed for a response with
     * a data key. It is set false on an error response or a failed request, and both tab handlers
     * check it before reading tripHistoryModel.
     */
    boolean isDataAvailable = false;
    /**
     * Given this activity for both constructor arguments; each call to driverTripHistory() on it
     * starts one history request.
     */
    TripHistoryPresenter tripHistoryPresenter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_trip_history);

        // Binding must follow setContentView so that the annotated views and click handlers can be
        // found in the inflated layout.
        ButterKnife.bind(this);
        commonMethods = new CommonMethods(this);
        tripHistoryPresenter = new TripHistoryPresenter(this, this);

        // Without a connection no request is sent and no progress dialog is opened, so the list
        // stays empty until a refresh succeeds.
        if (isOnline()) {
            showProgressDialog(this);
            tripHistoryPresenter.driverTripHistory();
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();

        }

        // Only OnPastBookingClick fills tripPastBookingModels, and no click can have run yet, so
        // here the list is empty and the empty label starts visible.
        if (tripPastBookingModels.size() != 0) {
            txtempty.setVisibility(View.GONE);
        } else {
            txtempty.setVisibility(View.VISIBLE);
        }

        refresh_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View buttonView) {
                // Refresh drops the parsed model and both lists, then requests again with the same
                // presenter and the same progress dialog as onCreate.
                if (isOnline()) {
                    tripHistoryModel = new TripHistoryModel();
                    tripPastBookingModels = new ArrayList<>();
                    tripOnGoingModels = new ArrayList<>();
                    showProgressDialog(TripHistory.this);
                    tripHistoryPresenter.driverTripHistory();
                } else {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.check_network)).show();

                }
            }
        });
    }

    @Override
    public void driverTripHistoryReceived(String responseData) {
        // Text that is not valid JSON is not parsed at all; the else branch shows the empty label
        // and a generic error.
        if (commonMethods.isJSONValid(responseData)) {
            try {
                JSONObject objectTripHistory = new JSONObject(responseData);

                Constant.printMsg("Trip History :: " + responseData);
                // A data key means success and an error key means failure. A response with neither
                // changes nothing except that the progress dialog is hidden.
                if (objectTripHistory.has("data")) {
                    try {
                        // The whole response body is mapped onto TripHistoryModel. If Gson or the
                        // message lookup throws, the inner catch swallows it and this response
                        // does not set isDataAvailable to true.
                        tripHistoryModel = new GsonBuilder().create().fromJson(responseData, TripHistoryModel.class);
                        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectTripHistory.getString("message")).show();
                        isDataAvailable = true;
                        // The ongoing tab opens by itself only when some data entry has ongoing
                        // trips. Each call clears the list and rebuilds it from every entry, so if
                        // two entries qualify it runs twice and ends with the same list. If no
                        // entry has ongoing trips, nothing is listed until a tab is tapped.
                        for (int entry = 0; entry < tripHistoryModel.getData().size(); entry++) {
                            if (tripHistoryModel.getData().get(entry).getOngoingTrips().size() != 0) {
                                loadOnGoingTrip();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (objectTripHistory.has("error")) {
                    commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), objectTripHistory.getString("message")).show();
                    isDataAvailable = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Covers an invalid JSON body only; failures reported through
            // driverTripHistoryNotReceived leave the label unchanged.
            txtempty.setVisibility(View.VISIBLE);
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.went_wrong)).show();
        }
        // Placed after both try blocks, so the dialog is closed whether parsing succeeded or its
        // exception was caught.
        hideProgressDialog();
    }

    @Override
    public void driverTripHistoryNotReceived(String responseData) {
        // Clearing the flag makes both tab handlers show the no-data message instead of reading
        // tripHistoryModel. The text passed in is shown as it is.
        isDataAvailable = false;
        commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), responseData).show();
        hideProgressDialog();
    }

    /**
     * Selects the ongoing tab and fills tripOnGoingModels with one row per ongoing trip, in entry
     * order. Example: entries holding 2, 0 and 1 ongoing trips give three rows, the two from the
     * first entry and then the one from the third.
     */
    public void loadOnGoingTrip() {
        // The tab styling is applied before the flag check, so the tab switches even when there is
        // no data to show.
        btPastBooking.setBackgroundDrawable(getResources().getDrawable(R.drawable.draw_booking_bg_deselect));
        btPastBooking.setTextColor(getResources().getColor(R.color.header_color));
        btPendingBooking.setBackgroundDrawable(getResources().getDrawable(R.drawable.draw_booking_bg));
        btPendingBooking.setTextColor(getResources().getColor(R.color.white));

        if (isDataAvailable) {
            // Clearing first means each call starts from an empty list, so repeated calls never
            // duplicate rows.
            if (tripOnGoingModels.size() != 0) {
                tripOnGoingModels.clear();
            }

            for (int entry = 0; entry < tripHistoryModel.getData().size(); entry++) {
                if (tripHistoryModel.getData().get(entry).getOngoingTrips().size() != 0) {
                    for (int onGoingTrip = 0; onGoingTrip < tripHistoryModel.getData().get(entry).getOngoingTrips().size(); onGoingTrip++) {
                        // Copies each field of the ongoing trip into a new row model.
                        // OnPastBookingClick copies the same set of fields for past trips.
                        tripPastBookingModel = new TripPastBookingModel();
                        tripPastBookingModel.setId(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getId());
                        tripPastBookingModel.setLocationID(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getLocationID());
                        tripPastBookingModel.setPassengerID(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getPassengerID());
                        tripPastBookingModel.setCreatedAt(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getCreatedAt());
                        tripPastBookingModel.setBookingStatusID(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getBookingStatusID());
                        tripPastBookingModel.setDriverID(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getDriverID());
                        tripPastBookingModel.setVehichleDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getVehichleDetails());
                        tripPastBookingModel.setDeviceDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getDeviceDetails());
                        tripPastBookingModel.setCancellation(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getCancellation());
                        tripPastBookingModel.setTravelingPersonDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getTravelingPersonDetails());
                        tripPastBookingModel.setTripDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getTripDetails());
                        tripPastBookingModel.setTripCompletionDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getTripCompletionDetails());
                        tripPastBookingModel.setUniqueTripID(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getUniqueTripID());

                        // The setter is called once for each passenger detail and below once for
                        // each driver detail, in list order. An empty detail list means the setter
                        // is not called for that row.
                        for (int passenger = 0; passenger < tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getPassengerDetails().size(); passenger++) {
                            tripPastBookingModel.setPassengerDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getPassengerDetails().get(passenger));
                        }

                        for (int driver = 0; driver < tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getDriverDetails().size(); driver++) {
                            tripPastBookingModel.setDriverDetails(tripHistoryModel.getData().get(entry).getOngoingTrips().get(onGoingTrip).getDriverDetails().get(driver));
                        }

                        tripOnGoingModels.add(tripPastBookingModel);
                    }
                }
            }

            if (tripOnGoingModels.size() != 0) {
                txtempty.setVisibility(View.GONE);
            } else {
                txtempty.setVisibility(View.VISIBLE);
            }

            // A new layout manager and adapter are made on every tab switch and set on the same
            // RecyclerView, replacing the previous adapter. The OnGoing tag passed to the adapter
            // marks these rows, while past-trip rows get an empty tag.
            layoutManagerPastBooking = new LinearLayoutManager(this);
            tripHistoryAdapter = new TripHistoryAdapter(this, tripOnGoingModels, "OnGoing");
            historyListView.setLayoutManager(layoutManagerPastBooking);
            historyListView.setAdapter(tripHistoryAdapter);
            tripHistoryAdapter.notifyDataSetChanged();
            Constant.printMsg("Trip History Past Booking 01 :: " + tripOnGoingModels.size());
        } else {
            // Reached when no successful response has been parsed; the current list and empty
            // label stay as they were.
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.no_data)).show();
        }
    }

    /**
     * Past trips are built only on this click, never directly from the response. It follows the
     * same steps as loadOnGoingTrip, with the tab styling swapped and getPastTrips as the source.
     */
    @OnClick(R.id.btnPastBooking)
    public void OnPastBookingClick() {
        btPendingBooking.setBackgroundDrawable(getResources().getDrawable(R.drawable.draw_booking_bg_deselect));
        btPendingBooking.setTextColor(getResources().getColor(R.color.header_color));
        btPastBooking.setBackgroundDrawable(getResources().getDrawable(R.drawable.draw_booking_bg));
        btPastBooking.setTextColor(getResources().getColor(R.color.white));

        if (isDataAvailable) {
            // Cleared on every pass so that tapping the tab again rebuilds the list rather than
            // appending to it.
            tripPastBookingModels.clear();
            for (int entry = 0; entry < tripHistoryModel.getData().size(); entry++) {
                if (tripHistoryModel.getData().get(entry).getPastTrips().size() != 0) {
                    for (int pastBooking = 0; pastBooking < tripHistoryModel.getData().get(entry).getPastTrips().size(); pastBooking++) {
                        tripPastBookingModel = new TripPastBookingModel();
                        tripPastBookingModel.setId(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getId());
                        tripPastBookingModel.setLocationID(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getLocationID());
                        tripPastBookingModel.setPassengerID(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getPassengerID());
                        tripPastBookingModel.setCreatedAt(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getCreatedAt());
                        tripPastBookingModel.setBookingStatusID(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getBookingStatusID());
                        tripPastBookingModel.setDriverID(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getDriverID());
                        tripPastBookingModel.setVehichleDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getVehichleDetails());
                        tripPastBookingModel.setDeviceDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getDeviceDetails());
                        tripPastBookingModel.setCancellation(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getCancellation());
                        tripPastBookingModel.setTravelingPersonDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getTravelingPersonDetails());
                        tripPastBookingModel.setTripDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getTripDetails());
                        tripPastBookingModel.setTripCompletionDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getTripCompletionDetails());
                        tripPastBookingModel.setUniqueTripID(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getUniqueTripID());

                        for (int passenger = 0; passenger < tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getPassengerDetails().size(); passenger++) {
                            tripPastBookingModel.setPassengerDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getPassengerDetails().get(passenger));
                        }

                        for (int driver = 0; driver < tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getDriverDetails().size(); driver++) {
                            tripPastBookingModel.setDriverDetails(tripHistoryModel.getData().get(entry).getPastTrips().get(pastBooking).getDriverDetails().get(driver));
                        }
                        tripPastBookingModels.add(tripPastBookingModel);
                    }
                }
            }

            if (tripPastBookingModels.size() != 0) {
                txtempty.setVisibility(View.GONE);
            } else {
                txtempty.setVisibility(View.VISIBLE);
            }

            layoutManagerPastBooking = new LinearLayoutManager(this);
            // The empty tag marks these as past-trip rows for the adapter, unlike the OnGoing tag
            // used for ongoing trips.
            tripHistoryAdapter = new TripHistoryAdapter(this, tripPastBookingModels, "");
            historyListView.setLayoutManager(layoutManagerPastBooking);
            historyListView.setAdapter(tripHistoryAdapter);
            tripHistoryAdapter.notifyDataSetChanged();
            Constant.printMsg("Trip History Past Booking 01 :: " + tripPastBookingModels.size());
        } else {
            commonMethods.getRedSnackBar(getWindow().getDecorView().getRootView(), getString(R.string.no_data)).show();
        }
    }

    /**
     * The pending tab shows the ongoing trip list.
     */
    @OnClick(R.id.btnPendingBooking)
    public void OnPendingBooking() {
        loadOnGoingTrip();
    }

    @OnClick(R.id.slideImg)
    public void OnTripHistoryBack() {
        onBackPressed();
    }

}
