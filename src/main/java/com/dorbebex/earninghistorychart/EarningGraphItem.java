package com.dorbebex.earninghistorychart;

/**
 * One day of the weekly earnings chart: its axis label ("EEE dd") and its earning as text.
 */
public class EarningGraphItem {

    private String name;
    private String amount;

    public EarningGraphItem(String name, String amount) {
        this.name = name;
        this.amount = amount;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }
}
