/*
 * Builds, posts and cancels notifications. createNotificationChannelFunctionalities must run
 * before posting on the functionalities channel, because builders only carry a channel id. A
 * builder from basicNotificationBuilder is then changed in place by updateProgress, which re-posts
 * it under the same id so the shown notification is replaced rather than duplicated.
 */
package alnelin.feirinha.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import alnelin.feirinha.R
import alnelin.feirinha.utils.constant.NotificationConstant

fun basicNotificationBuilder(context: Context, title: String, channelId: String): NotificationCompat.Builder {
    // The application context lets the builder outlive the Context that was passed in.
    val builder = NotificationCompat.Builder(context.applicationContext, channelId)
        .setSmallIcon(R.drawable.ic_app_sacolinha).setContentTitle(title)

    return builder
}

fun Context.cancelNotification(notificationId: Int) {
    val manager = NotificationManagerCompat.from(this)
    manager.cancel(notificationId)
}

private fun createNotificationChannel(context: Context, canalId: String, nameId: String, descriptionId: String) {
    // Create the NotificationChannel
    val importance = NotificationManager.IMPORTANCE_DEFAULT
    val channel = NotificationChannel(canalId, nameId, importance).apply {
        description = descriptionId
        // Clearing the sound makes notifications on this channel silent at default importance.
        setSound(null, null)
    }

    // Register the channel with the system
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    notificationManager.createNotificationChannel(channel)
}

fun createNotificationChannelFunctionalities(context: Context) {
    createNotificationChannel(
        context, NotificationConstant.FUNCTIONALITIES_CHANNEL_ID, context.getString(R.string.notification_default_name),
        context.getString(R.string.notification_default_description)
    )
}

fun Context.sendNotification(notificationId: Int, notification: Notification) {
    with(NotificationManagerCompat.from(this)) {
        // notificationId is a unique int for each notification that you must define
        notify(notificationId, notification)
    }
}

fun NotificationCompat.Builder.updateProgress(
    applicationContext: Context, progress: Int, notificationId: Int,
    cancelActionPendingIntent: PendingIntent?, contentText: String?, indeterminateProgress: Boolean = false
) {
    // Progress of 100 or more does nothing: the builder is left unchanged and nothing is posted,
    // so finishing or removing the notification is up to the caller.
    if (progress < 100) {
        this.setOngoing(true)

        if (contentText != null) {
            this.setContentText(contentText)
        }

        // Indeterminate mode ignores progress and shows a moving bar, while otherwise 40 is drawn
        // as 40 of 100.
        if (indeterminateProgress) {
            this.setProgress(0, 0, true)
        } else {
            this.setProgress(100, progress, false)
        }

        if (cancelActionPendingIntent != null) {
            val cancelText = applicationContext.getString(R.string.lbl_cancel)
            val cancelAction =
                NotificationCompat.Action(0, cancelText, cancelActionPendingIntent)
            this.addAction(cancelAction)
        }

        // Posting under the same notificationId replaces the earlier progress notification in
        // place.
        applicationContext.sendNotification(notificationId, this.build())
    }
}
