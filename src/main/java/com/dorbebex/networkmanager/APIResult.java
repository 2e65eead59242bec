/*
 * Declares one callback that reports request success with a service name.
 */
package com.dorbebex.networkmanager;

public interface APIResult
{
    public void getResult(boolean isRequestSuccess, String serviceName);
}
