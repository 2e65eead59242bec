/*
 * Supplies x-axis labels for an earnings bar chart. When more than 180 x units are visible, the
 * label is the current month's short name and year. Otherwise it is the name of the graph item at
 * the truncated axis value, or empty once that value reaches the list size. The private helpers
 * count month lengths, leap years included, and map running day totals to months, days of month
 * and years.
 */
package com.dorbebex.earninghistorychart;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Calendar;

public class DayAxisValueFormatter implements IAxisValueFormatter{
    private BarLineChartBase<?> chart;
    private String[] mMonths = new String[]{
            "Jan", "Feb", "Mar",
            "Apr", "May", "Jun", "Jul", "Aug", "Sep",
            "Okt", "Nov", "Dec"
    };

    private String[] days1 = new String[]{"SUN", "MON", "TUE", "WED", "THU", "FRI", "SAT"};

    private ArrayList<EarningGraphItem> mEarningGraphItemm = new ArrayList<EarningGraphItem>();
    private Calendar cal =Calendar.getInstance();

    public DayAxisValueFormatter(BarLineChartBase<?> chart, ArrayList<EarningGraphItem> mEarningGraphItemm) {
        this.chart = chart;
        this.mEarningGraphItemm = mEarningGraphItemm;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        String xName = "";
        int days = (int) value;

        Calendar cal1 = Calendar.getInstance();
        int year  = cal1.get(Calendar.YEAR);
        int monthOfYear = cal1.get(Calendar.MONTH);

        String month_name = mMonths[monthOfYear % mMonths.length];

        String yearss = String.valueOf(year);

        if (chart.getVisibleXRange() > 180 ) {

            xName = month_name + " " + yearss;

        } else {

            // Subtracts the day totals of every month before the given one; with month 2 and days
            // 70, count becomes 31 + 29 = 60 and the result is 10.
            int dayOfMonth1 = determineDayOfMonth(days, (year-year) * 12 + monthOfYear);
            // The switch has only a default branch, so every day value takes the same path.
            switch (dayOfMonth1)
            {
                default:
                    cal.set(year, monthOfYear, dayOfMonth1);

                    // label the entry with the name of the matching graph item
                    if ((int) value < mEarningGraphItemm.size()) {
                        xName = mEarningGraphItemm.get((int) value).getName();

                    }
            }

        }

        return xName;
    }



    /**
     * February has 29 days only when the year divides by 4 and its remainder by 400 is not 100,
     * 200 or 300; the absolute value keeps that check right for negative years. Indexes 3, 5, 8
     * and 10 are the 30-day months.
     */
    private int getDaysForMonth(int month, int year) {

        // month is 0-based

        if (month == 1) {
            boolean is29Feb = true;

            int x400 = year % 400;
            if (x400 < 0)
                x400 = -x400;

            if (year % 4 != 0 || x400 == 100 || x400 == 200 || x400 == 300)
                is29Feb = false;

            return is29Feb ? 29 : 28;
        }

        if (month == 3 || month == 5 || month == 8 || month == 10)
            return 30;
        else
            return 31;
    }

    /**
     * Adds month lengths from index 0 until the total reaches dayOfYear, wrapping after 11;
     * dayOfYear 40 adds 31 then 29 to reach 60 and returns 1. Zero or negative input never enters
     * the loop and gives 0.
     */
    private int determineMonth(int dayOfYear) {

        int month = -1;
        int days = 0;

        while (days < dayOfYear) {
            month = month + 1;

            if (month >= 12)
                month = 0;

            int year = determineYear(days);
            days += getDaysForMonth(month, year);
        }

        return Math.max(month, 0);
    }

    private int determineDayOfMonth(int days, int month) {

        int count = 0;

        for (int i = 0; i < month; i++) {
            int year = determineYear(count);
            count += getDaysForMonth(i % 12, year);
        }

        return days - count;

    }

    /**
     * Maps a day count onto one of five fixed years, stepping at 366 and then every 364 days; any
     * count above 1458 gets the last year.
     */
    private int determineYear(int days) {

        if (days <= 366)
            return 2016;
        else if (days <= 730)
            return 2017;
        else if (days <= 1094)
            return 2018;
        else if (days <= 1458)
            return 2019;
        else
            return 2020;
    }

}
