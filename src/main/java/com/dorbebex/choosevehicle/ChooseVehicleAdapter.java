/*
 * Binds a list of vehicle records to reusable list rows, showing each vehicle's registration
 * number, type and model. Each row shows either an active select button or an inactive one,
 * depending on the record's status flag. The constructor casts the supplied Context to the
 * choose-vehicle view, so the hosting context must implement that interface. getView reuses rows
 * through a holder kept in the view's tag. Pressing select hands that row's record back to the
 * view through selectedVehicle.
 */
package com.dorbebex.choosevehicle;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorbebex.R;

import java.util.ArrayList;

/**
 * <h>ChooseVehicleAdapter</h>
 * <p>
 * This class is used to populate the vehicle list as per the given values.
 * The given <code>Context</code> must implement <code>IChooseVehicleView</code>,
 * which is notified when a vehicle is selected.
 * </p>
 */
public class ChooseVehicleAdapter extends ArrayAdapter {

    /**
     * The same list object passed to the superclass; getCount and getItem read this field
     * directly.
     */
    ArrayList<GetVehicleModel.Data> vehicleList;
    Context context;
    LayoutInflater layoutInflater;
    IChooseVehicleContract.IChooseVehicleView chooseVehicleView;


    public ChooseVehicleAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull ArrayList<GetVehicleModel.Data> vehicleList) {
        super(context, resource, vehicleList);
        this.vehicleList = vehicleList;
        this.context = context;
        // Throws ClassCastException at construction when the context does not implement
        // IChooseVehicleView.
        chooseVehicleView = (IChooseVehicleContract.IChooseVehicleView) context;

        layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    }

    /**
     * Get the size of the vehicle list
     */
    @Override
    public int getCount() {
        // Stays 0 when the size lookup throws, for example on a null list, so the list shows no
        // rows instead of crashing.
        int count = 0;
        try {
            count = this.vehicleList.size();
        } catch (Exception e) {
            // do nothing for exception
        }
        return count;
    }

    @Nullable
    @Override
    public GetVehicleModel.Data getItem(int position) {
        // No bounds check: a position outside 0 to size-1 throws IndexOutOfBoundsException.
        return vehicleList.get(position);
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        final GetVehicleModel.Data chooseVehicleModelData = getItem(position);
        ViewHolder viewHolder;
        // Child views are looked up only when a row is first inflated; a recycled row reuses the
        // holder stored in its tag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.adapter_vehicle_list_item, parent, false);
            viewHolder.registrationNumberTextView = (TextView) convertView.findViewById(R.id.vehicle_number_tv_id);
            viewHolder.vehicleTypeTextView = (TextView) convertView.findViewById(R.id.vehicle_model_tv_id);
            viewHolder.vehicle_name_tv_id = (TextView) convertView.findViewById(R.id.vehicle_name_tv_id);
            viewHolder.selectButton = (Button) convertView.findViewById(R.id.select_btn_id);
            viewHolder.inActiveButton = (Button) convertView.findViewById(R.id.select_btn_inactive);
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both buttons are set on every bind because a recycled row may still show the previous
        // record's state; status true shows select, false shows the inactive button.
        if (chooseVehicleModelData.isStatus()) {
            viewHolder.selectButton.setVisibility(View.VISIBLE);
            viewHolder.inActiveButton.setVisibility(View.GONE);
        } else {
            viewHolder.selectButton.setVisibility(View.GONE);
            viewHolder.inActiveButton.setVisibility(View.VISIBLE);
        }

        viewHolder.registrationNumberTextView.setText(chooseVehicleModelData.getRegistrationNumber());
        viewHolder.vehicleTypeTextView.setText(chooseVehicleModelData.getVehicleType());
        viewHolder.vehicle_name_tv_id.setText(chooseVehicleModelData.getModel());
        // The listener is replaced on each bind so a recycled row reports the record it now shows,
        // captured through the final local.
        viewHolder.selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   chooseVehicleView.selectedVehicle(chooseVehicleModelData);
            }
        });
        return convertView;
    }

    /**
     * Caches the row's child views so findViewById runs once per inflated row.
     */
    class ViewHolder {
        TextView registrationNumberTextView;
        TextView vehicleTypeTextView;
        TextView vehicle_name_tv_id;
        Button selectButton;
        Button inActiveButton;
    }
}
