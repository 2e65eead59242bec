/*
 * Holds one LastLoginLocation; the setter takes the type parameter T and casts the argument to
 * LastLoginLocation at run time before storing it.
 */
package com.dorbebex.pojo;

public class LoginDetails<T> {

    private LastLoginLocation lastLoginLocation;

    public LastLoginLocation getLastLoginLocation ()
    {
        return lastLoginLocation;
    }

    public void setLastLoginLocation (T lastLoginLocation)
    {
        this.lastLoginLocation = (LastLoginLocation) lastLoginLocation;
    }

}
