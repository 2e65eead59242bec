/*
 * Callback for a tapped recharge row, given the tapped view and its position in the list.
 */
package com.dorbebex.rechargehistory;

import android.view.View;

public interface OnRechargeItemClick {
    void onItemClick(View view, int position);
}
