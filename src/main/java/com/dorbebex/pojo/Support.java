package com.dorbebex.pojo;

/**
 * A service location's support contacts; the app reads the drivers' one.
 */
public class Support {
    private Contact driver;

    public Contact getDriver() {
        return driver;
    }

    public static class Contact {
        private String email;
        private String phone;

        public String getEmail() {
            return email;
        }

        public String getPhone() {
            return phone;
        }
    }
}
