package xyz.torrotra.shauwalk;

public class MyApplication extends BaseApplication {}
