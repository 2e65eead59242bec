/*
 * Holds three string fields describing one cancellation reason: a data id, a description and a
 * reason id. Each is read and written through a plain getter and setter with no validation, so a
 * field stays null until its setter is called.
 */
package com.dorbebex.pojo;

public class GetCancelReson {

    private String cancelReasonDataId;

    private String cancelReasonDescription;

    private String cancelReasonId;

    public String getCancelReasonDataId ()
    {
        return cancelReasonDataId;
    }

    public void setCancelReasonDataId (String cancelReasonDataId)
    {
        this.cancelReasonDataId = cancelReasonDataId;
    }

    public String getCancelReasonDescription ()
    {
        return cancelReasonDescription;
    }

    public void setCancelReasonDescription (String cancelReasonDescription)
    {
        this.cancelReasonDescription = cancelReasonDescription;
    }

    public String getCancelReasonId ()
    {
        return cancelReasonId;
    }

    public void setCancelReasonId (String cancelReasonId)
    {
        this.cancelReasonId = cancelReasonId;
    }
}
