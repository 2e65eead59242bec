package com.dorbebex.rechargehistory;

import java.util.List;

/**
 * The recharge types saved in the session at login ("recharge_type_master"), parsed by Gson.
 */
public class RechargeHistoryTypeMaster {

    private List<Datum> data;

    public List<Datum> getData() {
        return data;
    }

    public static class Datum {
        private String rechargeTypeID;
        private String name;

        public String getRechargeTypeID() {
            return rechargeTypeID;
        }

        public String getName() {
            return name;
        }
    }
}
