package com.fatafeet.center;

import android.app.Activity;
import android.os.Bundle;

import app.bridge.MethodResultSender;
import app.bridge2.PluginDelegate;
import app.channel.MainMethodCallHandler;

import channel.MethodCall;

import engine.MessageDispatcher;

import messaging.CallChannel;
import messaging.ContentCodec;

/**
 * Registers one method channel per MainMethodCallHandler mode on the engine's messenger.
 */
public class MainActivity extends Activity {

    public static int state;
    public static final String[] CHANNELS = {"app/secure", "app/main", "app/share", "app/blockstore"};

    public MessageDispatcher dispatcher;
    public PluginDelegate messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dispatcher = new MessageDispatcher();
        // The messenger role of PluginDelegate switches on no kind; 30 is unused by its other roles.
        messenger = new PluginDelegate(dispatcher, 30);
        for (int mode = 0; mode < CHANNELS.length; mode++) {
            new CallChannel(messenger, CHANNELS[mode], ContentCodec.INSTANCE, null)
                    .setHandler(new MainMethodCallHandler(this, mode));
        }
    }

    /**
     * Mode 1 of MainMethodCallHandler. No file names a method for it, so every call is answered
     * with notImplemented.
     */
    public static void handleMethodCall(MainActivity activity, MethodCall call, MethodResultSender result) {
        result.notImplemented();
    }
}
