// Stand-in for the channel SDK: its check-login address, on this machine.
package com.hy.gametools.utils;

public class Constants {
    public static final String URL_CHECKLOGIN = "http://localhost:8080/checkLogin";
}
