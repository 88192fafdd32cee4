/*
 * Checks free space on the data partition and shows a toast when less than 10 MB remains,
 * returning false then and true otherwise.
 */
package com.torteren.number.locator.phonenumbertracker.Utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.util.Log
import android.widget.Toast

fun checkAvailableStorage(context: Context): Boolean {
    val stat = StatFs(Environment.getDataDirectory().path)
    // Integer division truncates to whole MB. For example, 2,500 free blocks of 4,096 bytes is
    // 10,240,000 bytes, about 9.77 MB, which becomes 9 and fails the check.
    val availableMB = stat.availableBlocksLong * stat.blockSizeLong / (1024 * 1024)
    Log.d("Storage", "Available storage: $availableMB MB")
    if (availableMB < 10) {
        Toast.makeText(context, "Low storage. Please free up space.", Toast.LENGTH_LONG).show()
        return false
    }
    return true
}
