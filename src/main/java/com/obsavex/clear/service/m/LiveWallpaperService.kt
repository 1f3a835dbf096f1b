/*
 * Draws a live wallpaper filled with the primary colour. It can also check whether it is the
 * active wallpaper and open the system preview to set it.
 */
package com.obsavex.clear.service.m

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.service.wallpaper.WallpaperService
import android.view.SurfaceHolder
import com.obsavex.clear.R

/**
 * A live wallpaper of one plain colour.
 */
class LiveWallpaperService : WallpaperService() {

    override fun onCreateEngine(): Engine = object : Engine() {
        override fun onSurfaceRedrawNeeded(holder: SurfaceHolder) {
            // lockCanvas returns null while the surface is unavailable, and then nothing is drawn.
            val canvas = holder.lockCanvas() ?: return
            canvas.drawColor(getColor(R.color.colorPrimary))
            holder.unlockCanvasAndPost(canvas)
        }
    }

    /**
     * isAlive is false when wallpaperInfo is null, as with a static image wallpaper.
     */
    companion object {
        /** Whether the current wallpaper is this service. */
        fun isAlive(context: Context): Boolean =
            WallpaperManager.getInstance(context).wallpaperInfo?.component == ComponentName(context, LiveWallpaperService::class.java)

        /** Opens the system's live wallpaper preview of this service; context must be an Activity. */
        fun actionForResult(context: Context, requestCode: Int) {
            // The extra preselects this service, so the preview shows it at once. The result comes
            // back with requestCode.
            val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
                .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, LiveWallpaperService::class.java))
            (context as Activity).startActivityForResult(intent, requestCode)
        }
    }
}
