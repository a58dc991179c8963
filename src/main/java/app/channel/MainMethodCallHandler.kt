/*
 * Routes channel method calls according to a mode fixed at construction. Mode 0 toggles the
 * window's secure flag. Mode 1 hands the call to MainActivity.handleMethodCall. Mode 2 shares a
 * PNG file with the first installed app from a package list. Any other mode writes, reads or
 * deletes one Block Store entry by key. The synchronous branches reply before returning. The Block
 * Store branches only start a task, and its listeners send the reply later.
 */
package app.channel

import a7.FailureCallback
import android.content.Intent
import android.view.WindowManager
import androidx.core.content.FileProvider
import bc.CallbackAdapter
import com.fatafeet.center.MainActivity
import com.google.android.gms.auth.blockstore.DeleteBytesRequest
import com.google.android.gms.auth.blockstore.RetrieveBytesRequest
import com.google.android.gms.internal.auth_blockstore.zzaa
import app.listeners.SuccessListener
import java.io.File
import m.ReadCallback
import app.bridge.MethodResultSender
import channel.MethodCall as ChannelCall
import channel.ChannelResult
import channel.StreamHandler

class MainMethodCallHandler(val activity: MainActivity, val mode: Int) : StreamHandler {
    override fun onMethodCall(call: ChannelCall, result: ChannelResult) {
        // Each instance serves exactly one of these groups. A method from another group gets
        // notImplemented, or is passed on in mode 1.
        when (mode) {
            0 -> {
                if (call.method == "setSecure") {
                    // A missing or non-Boolean "on" argument counts as false, so the flag is
                    // cleared.
                    val on = call.argument("on") as? Boolean ?: false
                    if (on) {
                        // FLAG_SECURE keeps the window's content out of screenshots and off
                        // non-secure displays.
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    } else {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                    result.success(null)
                } else {
                    result.notImplemented()
                }
            }
            // The cast throws ClassCastException if the result object is not a MethodResultSender.
            1 -> MainActivity.handleMethodCall(activity, call, result as MethodResultSender)
            2 -> {
                if (call.method != "sendImage") {
                    result.notImplemented()
                } else {
                    val path = call.argument("path") as String?
                    val phone = call.argument("phone") as String?
                    if (path != null && phone != null) {
                        // The first installed WhatsApp variant receives the image.
                        val targetPackage = listOf("com.whatsapp.w4b", "com.whatsapp").firstOrNull { packageName ->
                            try {
                                // getPackageInfo throws when the package is not installed. Any
                                // exception marks that candidate absent, and the next name in the
                                // list is tried.
                                activity.packageManager.getPackageInfo(packageName, 0)
                                true
                            } catch (e: Exception) {
                                false
                            }
                        }
                        if (targetPackage == null) {
                            // When no candidate app is installed, the caller gets false rather
                            // than an error.
                            result.success(false)
                            return
                        }
                        try {
                            // The URI authority is the app's package name plus ".receipts". If the
                            // file lies outside the provider's paths, getUriForFile throws, and
                            // the catch below reports false.
                            val uri = FileProvider.getUriForFile(activity, activity.packageName + ".receipts", File(path))
                            val intent = Intent(Intent.ACTION_SEND)
                            intent.setType("image/png")
                            intent.setPackage(targetPackage)
                            intent.putExtra(Intent.EXTRA_STREAM, uri)
                            val text = call.argument("text") as String?
                            if (text != null) {
                                intent.putExtra(Intent.EXTRA_TEXT, text)
                            }
                            // The phone string is used as given, with no normalisation, before the
                            // suffix is appended.
                            intent.putExtra("jid", phone + "@s.whatsapp.net")
                            // Without this grant, the receiving app could not open the content
                            // URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                            activity.startActivity(intent)
                            result.success(true)
                            return
                        } catch (e: Exception) {
                            result.success(false)
                            return
                        }
                    }
                    // This is reached only when path or phone is null, because both inner branches
                    // return.
                    result.error(null, "args", "path/phone missing")
                }
            }
            else -> {
                val client = zzaa(activity)
                // This fixed key is used when the caller supplies none, so all keyless calls share
                // one entry.
                val key = call.argument("key") as String? ?: "fatafeet_restore_v1"
                when (call.method) {
                    "write" -> {
                        val value = call.argument("value") as String?
                        if (value == null) {
                            result.error(null, "args", "value missing")
                            return
                        }
                        // The writer receives the value, key, client and sender, so it can perform
                        // the write later and reply itself.
                        val writeCallback = BlockstoreWriter(value, key, client, result as MethodResultSender)
                        // The write runs in BlockstoreWriter only after the encryption-availability
                        // task succeeds. That task's failure also goes to the writer.
                        val availability = client.isEndToEndEncryptionAvailable()
                        val adapter = CallbackAdapter(writeCallback, 6)
                        availability.addOnSuccessListener(SuccessListener(adapter, 9))
                            .addOnFailureListener(FailureCallback(writeCallback, 2))
                    }
                    "read" -> {
                        // Only the single key is requested. ReadCallback gets the same key and
                        // sender to report what was found.
                        val task = client.retrieveBytes(RetrieveBytesRequest.Builder().setKeys(listOf(key)).build())
                        val sender = result as MethodResultSender
                        val readCallback = ReadCallback(4, key, sender)
                        task.addOnSuccessListener(SuccessListener(readCallback, 8))
                            .addOnFailureListener(FailureHandler(sender, 2))
                    }
                    "delete" -> {
                        // Deletion targets only this key. Success is reported through
                        // SegmentationCallback, and failure through FailureHandler, both with the
                        // same sender.
                        val task = client.deleteBytes(DeleteBytesRequest.Builder().setKeys(listOf(key)).build())
                        val sender = result as MethodResultSender
                        val resultCallback = SegmentationCallback(sender, 0)
                        task.addOnSuccessListener(SuccessListener(resultCallback, 6))
                            .addOnFailureListener(FailureHandler(sender, 0))
                    }
                    else -> result.notImplemented()
                }
            }
        }
    }
}
