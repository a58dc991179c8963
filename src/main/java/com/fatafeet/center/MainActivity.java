/*
 * Wires the engine's method channels to MainMethodCallHandler and, for mode 1, runs ML Kit subject
 * segmentation on an image file and answers through the call's result sender. onCreate builds one
 * dispatcher and messenger and gives each channel its index in CHANNELS as the handler mode. Each
 * call answers once: a load failure answers directly, otherwise the task's success or failure
 * listener does.
 */
package com.fatafeet.center;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;

import app.bridge.MethodResultSender;
import app.bridge2.PluginDelegate;
import app.channel.FailureHandler;
import app.channel.MainMethodCallHandler;
import app.channel.SegmentationCallback;
import app.listeners.SuccessListener;
import app.tasks.TaskContext;

import channel.MethodCall;

import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmentation;
import com.google.mlkit.vision.segmentation.subject.SubjectSegmenterOptions;

import engine.MessageDispatcher;

import java.io.File;
import java.io.IOException;

import messaging.CallChannel;
import messaging.ContentCodec;

/**
 * Registers one method channel per MainMethodCallHandler mode on the engine's messenger.
 */
public class MainActivity extends Activity {

    /**
     * Each name's index is the mode its handler gets, so reordering the array changes which mode
     * serves which channel; "app/main" is mode 1.
     */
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
     * Mode 1 of MainMethodCallHandler: "segment" {path} runs subject segmentation, every output on,
     * on the image at path. Any other method is answered with notImplemented.
     */
    public static void handleMethodCall(MainActivity activity, MethodCall call, MethodResultSender result) {
        if (!"segment".equals(call.method)) {
            result.notImplemented();
            return;
        }
        InputImage image;
        try {
            // A file that cannot be opened is answered through SegmentationCallback kind 4, and
            // the method returns before any segmenter is built.
            image = InputImage.fromFilePath(activity, Uri.fromFile(new File((String) call.argument("path"))));
        } catch (IOException e) {
            new SegmentationCallback(result, 4).invoke(e);
            return;
        }
        SubjectSegmenterOptions options = new SubjectSegmenterOptions.Builder()
                .enableForegroundConfidenceMask()
                .enableForegroundBitmap()
                .enableMultipleSubjects(new SubjectSegmenterOptions.SubjectResultOptions.Builder()
                        .enableConfidenceMask()
                        .enableSubjectBitmap()
                        .build())
                .build();
        // Each call builds a fresh client from the options; SuccessListener kind 7 hands the
        // result to a SegmentationCallback holding the sender, and FailureHandler kind 3 answers
        // failures.
        SubjectSegmentation.getClient(options).process(image)
                .addOnSuccessListener(new SuccessListener(new SegmentationCallback(new TaskContext(), result), 7))
                .addOnFailureListener(new FailureHandler(result, 3));
    }
}
