/*
 * Receives request outcomes, tagged by type, as response or error text.
 */
package com.dorbebex.networkmanager;

public interface IApiResponse
{
    public void notifyPositiveResponse(APINames requestType, String response);

    public void notifyNegativeResponse(APINames requestType, String errorResponse);
}
