/*
 * Declares the presenter and view roles for loading service locations.
 */
package com.dorbebex.servicelocations;

public interface IServiceLocationsContract {
    interface IServiceLocationsPresenter {
        void doApiCallForServiceLocaitons();
    }

    interface IServiceLocationsView {
    }
}
