// Stands in for the tun device, which Robolectric doesn't provide: VpnService.Builder's String overloads (which need
// Android's numeric address parser) accept the service's addresses, and establish() hands back a real descriptor
// (a temporary file opened read-write) that detachFd() gives to the engine, which closes it on stop.
package com.zaldedor.connect.host

import android.net.VpnService
import android.os.ParcelFileDescriptor
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowParcelFileDescriptor
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.ConcurrentHashMap

@Implements(VpnService.Builder::class)
class ShadowVpnBuilder {
    @RealObject private lateinit var builder: VpnService.Builder

    @Implementation fun addAddress(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation fun addRoute(address: String, prefixLength: Int): VpnService.Builder = builder

    @Implementation fun addDnsServer(address: String): VpnService.Builder = builder

    @Implementation fun establish(): ParcelFileDescriptor =
        ParcelFileDescriptor.open(File.createTempFile("tun", null).apply { deleteOnExit() }, ParcelFileDescriptor.MODE_READ_WRITE)
}

@Implements(ParcelFileDescriptor::class)
class ShadowTunDescriptor : ShadowParcelFileDescriptor() {
    /** The descriptor's number, found in /proc/self/fd (the JDK keeps it private). */
    @Implementation fun detachFd(): Int {
        val file = ReflectionHelpers.getField<File>(this, "origFile").canonicalPath
        val fd = File("/proc/self/fd").listFiles()!!.first { runCatching { it.canonicalPath }.getOrNull() == file }.name.toInt()
        detached[fd] = this
        return fd
    }

    companion object {
        /** Descriptors handed out by detachFd, kept open until their new owner closes them. */
        private val detached = ConcurrentHashMap<Int, ShadowTunDescriptor>()

        fun close(fd: Int) {
            detached.remove(fd)?.let { ReflectionHelpers.getField<RandomAccessFile>(it, "file").close() }
        }
    }
}
