package com.welroro.greendroid.services;

public class GreenVpnThread extends Thread {
}
