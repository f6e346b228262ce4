/*
 * Stream, file and socket helpers: copying streams, reading a stream or file fully into a byte
 * array, closing resources while ignoring IOException, checking the gzip header, and truncating a
 * file under a channel lock. readFileBytes goes through FileBytesReader, which opens the file,
 * asks its channel for the size and hands both to readBytesOfSize. That method sizes its array
 * from this hint but still handles a stream that is shorter or longer than the size. The copy
 * helpers share one read-write loop and differ in buffer size and in whether they close the
 * streams.
 */
package com.google.android.gms.common.util;

import android.os.ParcelFileDescriptor;
import android.support.annotation.WorkerThread;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.Arrays;
import java.util.zip.GZIPInputStream;

import javax.annotation.Nullable;

public final class IoUtils
{
    /**
     * Exposes ByteArrayOutputStream's protected buf and count, so collected bytes can be copied
     * straight into a destination array without the extra copy that toByteArray makes.
     */
    private static final class ExposedByteArrayOutputStream extends ByteArrayOutputStream
    {
        final void copyBufferTo(final byte[] buf, final int idx)
        {
            // Copies only the count bytes written, not the whole internal buffer, which may be
            // larger; idx + count must fit within the destination.
            System.arraycopy(this.buf, 0, buf, idx, this.count);
        }
    }

    private static final class FileBytesReader
    {
        private final File file;

        private FileBytesReader(final File file)
        {
            super();
            this.file = Preconditions.checkNotNull(file);
        }

        public final byte[] readBytes() throws IOException
        {
            FileInputStream fileInputStream = null;
            try
            {
                fileInputStream = new FileInputStream(this.file);
                // The channel size is read when the file is opened. readBytesOfSize still copes if
                // the file has grown or shrunk since then.
                return readBytesOfSize(fileInputStream, fileInputStream.getChannel().size());
            }
            finally
            {
                // Runs on success and on failure; closeQuietly ignores null, which covers a failed
                // FileInputStream constructor.
                IoUtils.closeQuietly(fileInputStream);
            }
        }
    }

    private IoUtils()
    {
    }

    /**
     * Uses a fixed 4096-byte buffer and returns the number of bytes copied; neither stream is
     * closed.
     */
    private static long copyAll(final InputStream inputStream, final OutputStream outputStream) throws IOException
    {
        Preconditions.checkNotNull(inputStream);
        Preconditions.checkNotNull(outputStream);
        final byte[] buffer = new byte[4096];
        long total = 0L;
        while (true)
        {
            final int read = inputStream.read(buffer);
            if (read == -1)
            {
                break;
            }
            outputStream.write(buffer, 0, read);
            total += read;
        }
        return total;
    }

    public static long copyStream(final InputStream inputStream, final OutputStream outputStream) throws IOException
    {
        // Leaves both streams open and copies with a 1024-byte buffer.
        return copyStreamAndClose(inputStream, outputStream, false);
    }

    public static long copyStreamAndClose(final InputStream inputStream, final OutputStream outputStream, final boolean closeStreams) throws IOException
    {
        return copyStreamWithBufferSize(inputStream, outputStream, closeStreams, 1024);
    }

    public static long copyStreamWithBufferSize(final InputStream inputStream, final OutputStream outputStream, final boolean closeStreams, final int bufferSize) throws IOException
    {
        final byte[] buffer = new byte[bufferSize];
        long total = 0L;
        try
        {
            while (true)
            {
                final int read = inputStream.read(buffer, 0, buffer.length);
                if (read == -1)
                {
                    break;
                }
                total += read;
                outputStream.write(buffer, 0, read);
            }
            return total;
        }
        finally
        {
            // Closing happens in finally, so when closeStreams is true both streams are closed
            // even if read or write throws. The original exception still propagates, and errors
            // from close are discarded.
            if (closeStreams)
            {
                closeQuietly(inputStream);
                closeQuietly(outputStream);
            }
        }
    }

    /**
     * A null argument does nothing; an IOException from close is ignored.
     */
    public static void closeQuietly(@Nullable final ParcelFileDescriptor parcelFileDescriptor)
    {
        if (parcelFileDescriptor != null)
        {
            try
            {
                parcelFileDescriptor.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    public static void closeQuietly(@Nullable final Closeable closeable)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    /**
     * Like closeQuietly, but logs the IOException at debug level with the given tag and message.
     */
    public static void closeQuietlyLogging(@Nullable final Closeable closeable, final String tag, final String message)
    {
        if (closeable != null)
        {
            try
            {
                closeable.close();
            }
            catch (IOException ex)
            {
                Log.d(tag, message, ex);
            }
        }
    }

    public static void closeQuietly(@Nullable final ServerSocket serverSocket)
    {
        if (serverSocket != null)
        {
            try
            {
                serverSocket.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    public static void closeQuietly(@Nullable final Socket socket)
    {
        if (socket != null)
        {
            try
            {
                socket.close();
            }
            catch (IOException ex)
            {
            }
        }
    }

    public static boolean isGzipData(final byte[] array)
    {
        // Reads the first two bytes as a little-endian short: 0x1F then 0x8B form 0x8B1F, which
        // equals GZIP_MAGIC. Arrays shorter than two bytes return false.
        return array.length > 1 && ((0xFF & array[1]) << 8 | (0xFF & array[0])) == GZIPInputStream.GZIP_MAGIC;
    }

    public static byte[] readFileBytes(final File file) throws IOException
    {
        return new FileBytesReader(file).readBytes();
    }

    public static byte[] readFullyAndClose(final InputStream inputStream) throws IOException
    {
        return readFully(inputStream, true);
    }

    public static byte[] readFully(final InputStream inputStream, final boolean closeStream) throws IOException
    {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Closing a ByteArrayOutputStream has no effect, so toByteArray still works after
        // copyStreamAndClose closes it.
        copyStreamAndClose(inputStream, byteArrayOutputStream, closeStream);
        return byteArrayOutputStream.toByteArray();
    }

    @WorkerThread
    public static void truncateFileLocked(final File file) throws IOException, OverlappingFileLockException
    {
        // A missing file fails here, because opening in "rw" mode would otherwise create it.
        if (!file.exists())
        {
            throw new FileNotFoundException();
        }
        RandomAccessFile randomAccessFile = null;
        FileLock lock = null;
        try
        {
            randomAccessFile = new RandomAccessFile(file, "rw");
            final FileChannel channel = randomAccessFile.getChannel();
            // Blocks until it gets an exclusive lock on the whole file. It throws
            // OverlappingFileLockException if this JVM already holds an overlapping lock.
            lock = channel.lock();
            channel.truncate(0L);
        }
        finally
        {
            // The lock is released before the file is closed, and errors from release are ignored.
            // isValid skips a lock that has already been invalidated.
            if (lock != null && lock.isValid())
            {
                try
                {
                    lock.release();
                }
                catch (IOException ex)
                {
                }
            }
            if (randomAccessFile != null)
            {
                closeQuietly(randomAccessFile);
            }
        }
    }

    private static byte[] readBytesOfSize(final InputStream inputStream, final long size) throws IOException
    {
        if (size > Integer.MAX_VALUE)
        {
            // A size above Integer.MAX_VALUE cannot index a Java array, so it fails here rather
            // than being wrapped by the int cast below.
            throw new OutOfMemoryError(new StringBuilder(68).append("file is too large to fit in a byte array: ").append(size).append(" bytes").toString());
        }
        if (size == 0L)
        {
            // A size of 0 is treated as unknown, so the stream is read to its end instead of
            // returning an empty array.
            return readRemainingBytes(inputStream);
        }
        final int length = (int)size;
        final byte[] array = new byte[length];
        int remaining = length;
        while (remaining > 0)
        {
            final int offset = length - remaining;
            final int read = inputStream.read(array, offset, remaining);
            if (read == -1)
            {
                // The stream ended early: only the bytes read are returned, e.g. a 6-byte array
                // when the size was 10.
                return Arrays.copyOf(array, offset);
            }
            remaining -= read;
        }
        // Reads one probe byte to find out whether the stream is longer than the expected size; -1
        // means the array is exact.
        final int next = inputStream.read();
        if (next == -1)
        {
            return array;
        }
        // The stream holds more than the expected size; collect the rest as well.
        final ExposedByteArrayOutputStream exposedByteArrayOutputStream = new ExposedByteArrayOutputStream();
        exposedByteArrayOutputStream.write(next);
        copyAll(inputStream, exposedByteArrayOutputStream);
        // Example: a size of 10 with 3 extra bytes gives a 13-byte copy, holding the original 10
        // followed by the 3 collected bytes at index 10.
        final byte[] copy = Arrays.copyOf(array, array.length + exposedByteArrayOutputStream.size());
        exposedByteArrayOutputStream.copyBufferTo(copy, array.length);
        return copy;
    }

    /**
     * Reads until end of stream and leaves the stream open.
     */
    public static byte[] readRemainingBytes(final InputStream inputStream) throws IOException
    {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        copyAll(inputStream, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }
}
