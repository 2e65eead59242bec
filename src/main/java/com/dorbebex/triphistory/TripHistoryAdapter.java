/*
 * Binds each booking of a history list to one RecyclerView row. For the model at a position,
 * onBindViewHolder derives the price, local date, pickup and drop addresses, passenger photo and
 * status label. It holds them in adapter fields, which each bind overwrites before writing them to
 * the holder. A tap shows a snackbar for statuses 4 to 7 and opens DriverTripDetails for other
 * statuses. When the list type is OnGoing, a tap instead returns the booking id to the hosting
 * activity with result code 1003 and finishes it. TripHistoryViewHolder looks up the row's views
 * once, when the row is created.
 */
package com.dorbebex.triphistory;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dorbebex.DriverTripDetails;
import com.dorbebex.HomeScreenActivity;
import com.dorbebex.R;
import com.dorbebex.utils.CommonMethods;
import com.dorbebex.utils.Constant;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TripHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

    private Context context;
    private List<TripPastBookingModel> tripPastBookingModels;

    /**
     * Per-row scratch values: each bind sets all of them before copying them to the holder, so
     * nothing from the previous row is shown.
     */
    private String tripHistoryPrice;
    private String tripHistoryPickUpLocation;
    private String tripHistroryDropLocation;
    private String tripHistoryDateTime;
    private String tripHistoryProfilePic = "";
    private CommonMethods commonMethods;
    /**
     * Both formats are recreated on every bind. receivedFormat reads back the local-time string
     * that df produces, and dateFormat renders it for display.
     */
    private SimpleDateFormat dateFormat, receivedFormat;
    /**
     * Compared case-insensitively with "OnGoing" in the click handler, to choose between returning
     * a result and opening the details screen.
     */
    private String HistoryType;
    /**
     * Keeps the passed list itself rather than a copy, and the list must not be null because
     * getItemCount reads its size.
     */
    public TripHistoryAdapter(Context context, List<TripPastBookingModel> tripPastBookingModels,String HistoryType)
    {
        this.context = context;
        this.tripPastBookingModels = tripPastBookingModels;
        this.HistoryType = HistoryType;
        commonMethods = new CommonMethods(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with attachToRoot false, because RecyclerView attaches the row itself.
        final View viewTripHistory = LayoutInflater.from(context).inflate(R.layout.list_trip_history, parent, false);
        return new TripHistoryViewHolder(viewTripHistory);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
    {
        final TripPastBookingModel tripPastBookingModel = tripPastBookingModels.get(position);
        // The cast holds because onCreateViewHolder only ever creates TripHistoryViewHolder.
        TripHistoryViewHolder tripHistoryViewHolder = (TripHistoryViewHolder) holder;

        String symbolRupee = context.getString(R.string.symbol_inr);
        try {
            // When an others block exists, its totalDeduction string is parsed as a Double and
            // subtracted from totalAmount. For example, 250.0 minus "30" gives 220.0, which
            // StringToDecimal formats after the rupee symbol. Any failure along this chain, such
            // as null fare details or an unparsable deduction, shows the symbol followed by 0.00.
            if (tripPastBookingModel.getTripDetails().getFareDetails().getOthers() != null) {
                Double tripPrice = tripPastBookingModel.getTripDetails().getFareDetails().getTotalAmount() - Double.valueOf(tripPastBookingModel.getTripDetails().getFareDetails().getOthers().getTotalDeduction());
                tripHistoryPrice = symbolRupee + " " + commonMethods.StringToDecimal(String.valueOf(tripPrice));
            } else {
                tripHistoryPrice = symbolRupee + " " + commonMethods.StringToDecimal(String.valueOf(tripPastBookingModel.getTripDetails().getFareDetails().getTotalAmount()));
            }
        }catch (Exception e){
            e.printStackTrace();
            tripHistoryPrice = symbolRupee + " 0.00";
        }

        // set date for history list
        try {
            // createdAt is parsed as UTC, then df reformats it in the device zone using the same
            // pattern. receivedFormat reparses that string in the default zone and dateFormat
            // prints it, so the literal 'Z' is only text. For example, a createdAt at 10:30 UTC
            // shows as 04:00 PM on a device at UTC+5:30.
            receivedFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            dateFormat = new SimpleDateFormat("EE dd, MMM-yyyy hh:mm aa", Locale.US);

            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
            df.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = null;
            try {
                // On a parse failure, date stays null. The format call below then throws, and the
                // catch clears tripHistoryDateTime rather than keep the previous row's value.
                date = df.parse(tripPastBookingModel.getCreatedAt());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Switching df to the default zone before formatting is what converts UTC to local
            // time. The later parse adds no further shift, because receivedFormat also uses the
            // default zone.
            df.setTimeZone(TimeZone.getDefault());
            String  formattedDate = df.format(date);
            System.out.println("sdsadasd    "+formattedDate);

            tripHistoryDateTime = dateFormat.format(receivedFormat.parse(formattedDate));
        }catch (Exception e){
            e.printStackTrace();
            tripHistoryDateTime = "";
        }

        // Statuses 6 and 7 take the booked pickup and drop addresses from tripDetails. Every other
        // status prefers the actual picked-up and dropped locations from tripCompletionDetails,
        // and falls back to the booked ones when the block or a location is absent.
        if(tripPastBookingModel.getBookingStatusID().equalsIgnoreCase("6") || tripPastBookingModel.getBookingStatusID().equalsIgnoreCase("7")) {
            tripHistoryPickUpLocation = tripPastBookingModel.getTripDetails().getPickupLocation().getFormattedAddress();
            tripHistroryDropLocation = tripPastBookingModel.getTripDetails().getDropLocation().getFormattedAddress();
        }else{
            if(tripPastBookingModel.getTripCompletionDetails() != null){
                if(tripPastBookingModel.getTripCompletionDetails().getPickedUpLocation()!=null){
                    tripHistoryPickUpLocation = tripPastBookingModel.getTripCompletionDetails().getPickedUpLocation().getFormattedAddress();
                }else {
                    tripHistoryPickUpLocation = tripPastBookingModel.getTripDetails().getPickupLocation().getFormattedAddress();
                }

            }else{
                tripHistoryPickUpLocation = tripPastBookingModel.getTripDetails().getPickupLocation().getFormattedAddress();
            }
            if(tripPastBookingModel.getTripCompletionDetails() != null){
                if(tripPastBookingModel.getTripCompletionDetails().getDroppedLocation() != null){
                    tripHistroryDropLocation = tripPastBookingModel.getTripCompletionDetails().getDroppedLocation().getFormattedAddress();
                }else{
                    tripHistroryDropLocation = tripPastBookingModel.getTripDetails().getDropLocation().getFormattedAddress();
                }

            }else{
                tripHistroryDropLocation = tripPastBookingModel.getTripDetails().getDropLocation().getFormattedAddress();
            }
        }

        // A missing passenger block clears the photo URL. A null image from an existing block is
        // caught later, by the null check before Picasso.
        if(tripPastBookingModel.getPassengerDetails() == null){
            tripHistoryProfilePic = "";
        }else{
            tripHistoryProfilePic = tripPastBookingModel.getPassengerDetails().getPassengerImage();
        }

        Constant.printMsg("Profile URL : "+tripHistoryProfilePic);

        // The listener is replaced on every bind and captures this row's model, so a recycled
        // holder acts on its current booking.
        tripHistoryViewHolder.linearTripHistory.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Outside the OnGoing list, statuses 4 to 7 only show a red Trip Cancelled
                // snackbar. Any other status opens DriverTripDetails with the booking id under
                // trip_booking_id.
                if(!HistoryType.equalsIgnoreCase("OnGoing")){
                    if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("4")){
                        commonMethods.getRedSnackBar(v,"Trip Cancelled").show();

                    }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("5")){
                        commonMethods.getRedSnackBar(v,"Trip Cancelled").show();

                    }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("6")){
                        commonMethods.getRedSnackBar(v,"Trip Cancelled").show();

                    }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("7")){
                        commonMethods.getRedSnackBar(v,"Trip Cancelled").show();

                    }else{
                        context.startActivity(new Intent(context, DriverTripDetails.class).putExtra("trip_booking_id",tripPastBookingModel.getId()));
                        Constant.printMsg(tripPastBookingModel.getId()+" ");
                    }
                }else{
                    System.out.println("asklfhasfhslafkasfl "+tripPastBookingModel.getId());
                    // OnGoing rows hand the id back instead: the static flag and
                    // Constant.ONGOING_ID are set first. The context must be a FragmentActivity
                    // for the casts, and that activity finishes with result code 1003 and the id
                    // under "id".
                    HomeScreenActivity.isUpcomingBookingDone = true;
                    Constant.ONGOING_ID = tripPastBookingModel.getId();
                    Intent intent = new Intent();
                    intent.putExtra("id", tripPastBookingModel.getId());
                    ((FragmentActivity)context).setResult(1003, intent);
                    ((FragmentActivity)context).finish();
                }
            }
        });

        // Visibility is reset first, because a recycled holder may still have views hidden by an
        // earlier row with a blank address.
        tripHistoryViewHolder.imgTripHistoryPickupIcon.setVisibility(View.VISIBLE);
        tripHistoryViewHolder.tvListTripHistoryPickUpLocation.setVisibility(View.VISIBLE);
        tripHistoryViewHolder.imgTripHistoryDropIcon.setVisibility(View.VISIBLE);
        tripHistoryViewHolder.tvListTripHistoryDropLocation.setVisibility(View.VISIBLE);



        // A blank address hides both the text and its dot icon but keeps their space, since
        // INVISIBLE is used rather than GONE.
        if (tripHistoryPickUpLocation.trim().length() != 0)
            tripHistoryViewHolder.tvListTripHistoryPickUpLocation.setText(tripHistoryPickUpLocation);
        else {
            tripHistoryViewHolder.imgTripHistoryPickupIcon.setVisibility(View.INVISIBLE);
            tripHistoryViewHolder.tvListTripHistoryPickUpLocation.setVisibility(View.INVISIBLE);
        }
        if (tripHistroryDropLocation.trim().length() != 0)
            tripHistoryViewHolder.tvListTripHistoryDropLocation.setText(tripHistroryDropLocation);
        else {
            tripHistoryViewHolder.imgTripHistoryDropIcon.setVisibility(View.INVISIBLE);
            tripHistoryViewHolder.tvListTripHistoryDropLocation.setVisibility(View.INVISIBLE);
        }
        tripHistoryViewHolder.tvListTripHistoryPrice.setText(tripHistoryPrice);
        tripHistoryViewHolder.tvListTripHistoryDateTime.setText(tripHistoryDateTime);

        // A null or blank URL shows the default drawable. Otherwise Picasso loads the URL into the
        // image and falls back to the same drawable on error.
        if (tripHistoryProfilePic == null || tripHistoryProfilePic.trim().isEmpty())
            tripHistoryViewHolder.imgListTripHistoryProfilePicture.setImageDrawable(context.getResources().getDrawable(R.drawable.profile_default));
        else {
            Picasso.get().load(tripHistoryProfilePic).error(context.getResources().getDrawable(R.drawable.profile_default)).into(tripHistoryViewHolder.imgListTripHistoryProfilePicture);
        }

        // Pickup gets the green dot and drop gets the red dot on every bind.
        tripHistoryViewHolder.imgTripHistoryPickupIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.dot_green));
        tripHistoryViewHolder.imgTripHistoryDropIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.dot_red));


        // 4 to 7 show "Cancelled" in red, 12 shows "Completed" in green, and 8 and 9 show
        // "OnGoing" in green. Any other status shows no label, even in a recycled holder.
        if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("4")){
            tripHistoryViewHolder.tvTripStatus.setText("Cancelled");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("5")){
            tripHistoryViewHolder.tvTripStatus.setText("Cancelled");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("6")){
            tripHistoryViewHolder.tvTripStatus.setText("Cancelled");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("7")){
            tripHistoryViewHolder.tvTripStatus.setText("Cancelled");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.red));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("12")){
            tripHistoryViewHolder.tvTripStatus.setText("Completed");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.green));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("8")){
            tripHistoryViewHolder.tvTripStatus.setText("OnGoing");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.green));
        }else if(tripPastBookingModel.getBookingStatusID().trim().equalsIgnoreCase("9")){
            tripHistoryViewHolder.tvTripStatus.setText("OnGoing");
            tripHistoryViewHolder.tvTripStatus.setTextColor(context.getResources().getColor(R.color.green));
        }else{
            tripHistoryViewHolder.tvTripStatus.setText("");
        }

    }

    @Override
    public int getItemCount()
    {
        // The row count is the size of the list given to the constructor.
        return tripPastBookingModels.size();
    }

    /**
     * Caches each child view of an inflated row, so binding does not repeat findViewById.
     */
    class TripHistoryViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout linearTripHistory;
        TextView tvListTripHistoryPrice;
        TextView tvListTripHistoryPickUpLocation;
        TextView tvListTripHistoryDropLocation;
        TextView tvListTripHistoryDateTime;
        CircleImageView imgListTripHistoryProfilePicture;
        ImageView imgTripHistoryPickupIcon;
        ImageView imgTripHistoryDropIcon;
        TextView tvTripStatus;

        public TripHistoryViewHolder(View itemView)
        {
            super(itemView);
            linearTripHistory = (LinearLayout) itemView.findViewById(R.id.linearTripHistory);
            tvListTripHistoryPrice = (TextView) itemView.findViewById(R.id.tvListTripHistoryPrice);
            tvListTripHistoryPickUpLocation = (TextView) itemView.findViewById(R.id.tvListTripHistoryPickUpLocation);
            tvListTripHistoryDropLocation = (TextView) itemView.findViewById(R.id.tvListTripHistoryDropLocation);
            tvListTripHistoryDateTime = (TextView) itemView.findViewById(R.id.tvListTripHistoryDateTime);
            imgListTripHistoryProfilePicture = (CircleImageView) itemView.findViewById(R.id.imgListTripHistoryProfilePicture);
            imgTripHistoryPickupIcon = (ImageView) itemView.findViewById(R.id.imgTripHistoryPickupIcon);
            imgTripHistoryDropIcon = (ImageView) itemView.findViewById(R.id.imgTripHistoryDropIcon);
            // tvTripStatus maps to the view id tvListTripHistoryStatus.
            tvTripStatus = (TextView) itemView.findViewById(R.id.tvListTripHistoryStatus);
        }
    }
}
