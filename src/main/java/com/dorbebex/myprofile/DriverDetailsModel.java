package com.dorbebex.myprofile;

/**
 * The same reply of api/users/{id}, under the name the home screen uses for the account balance.
 */
public class DriverDetailsModel extends DriverDetailModel {
}
