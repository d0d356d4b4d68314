/*
 * Takes video samples in, optionally diverts them into a BufferWriter, and hands decoded frames to
 * a sink that is created whenever the output format is configured. processInputBuffer shifts
 * sample times by the buffer and stream offsets. onInputBuffer records times that fall before the
 * last reset position. drainOutputBuffer drops output that is before the stream start or was
 * recorded, and releases the rest at a stream-relative time. configureOutput must run before
 * drainOutputBuffer, because it sets the sampleConsumer and surfaceId that draining reads.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public final class AssetLoaderVideoRenderer extends BaseRenderer {
    public static final String TAG = "ExoAssetLoaderVideoRenderer";
    public final boolean bufferEnabled;
    public BufferWriter bufferWriter;
    public final Sink.SinkFactory sinkFactory;
    public final int sinkMode;
    /**
     * Surface id reported by the current sink; each frame is checked against the codec's current
     * surface id before it is released.
     */
    public int surfaceId;
    /**
     * Each recorded time is consumed by one matching output in removePendingTimestamp, so a
     * duplicated time needs one output per copy.
     */
    public final List<Long> pendingTimestamps;

    public AssetLoaderVideoRenderer(boolean bufferEnabled, Sink.SinkFactory sinkFactory, int sinkMode, CodecSelector codecSelector, AssetLoader.Callback callback) {
        super(2, codecSelector, callback);
        this.bufferEnabled = bufferEnabled;
        this.sinkFactory = sinkFactory;
        this.sinkMode = sinkMode;
        this.pendingTimestamps = new ArrayList();
    }

    @Override
    public String getName() {
        return TAG;
    }

    @Override
    public boolean processInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        if (decoderInputBuffer.isEndOfStream()) {
            return false;
        }
        ByteBuffer platform = Util.toPlatform(decoderInputBuffer.data);
        BufferWriter bufferWriter = this.bufferWriter;
        if (bufferWriter != null) {
            // A successful write takes the whole sample, so its data is cleared and true is
            // returned. Otherwise the time moves to the end of what is already buffered: with
            // bufferOffsetUs 0 and 40000 us buffered, timeUs becomes 40000.
            if (bufferWriter.write(platform, decoderInputBuffer.timeUs - this.bufferOffsetUs)) {
                ((Buffer) platform).clear();
                return true;
            }
            decoderInputBuffer.timeUs = this.bufferOffsetUs + this.bufferWriter.getBufferedDurationUs();
        }
        // Without a consumer yet, shift the sample time by the stream offset and drop samples before the start.
        if (this.sampleConsumer == null) {
            // Example: timeUs 1500000 with streamOffsetUs 1000000 becomes 500000 and is kept;
            // timeUs 800000 becomes -200000 and the sample is cleared.
            long timeUs = decoderInputBuffer.timeUs - this.streamOffsetUs;
            decoderInputBuffer.timeUs = timeUs;
            if (timeUs < 0) {
                decoderInputBuffer.clear();
                return true;
            }
        }
        return false;
    }

    @Override
    public void onInputBuffer(DecoderInputBuffer decoderInputBuffer) {
        if (decoderInputBuffer.timeUs < getLastResetPositionUs()) {
            this.pendingTimestamps.add(Long.valueOf(decoderInputBuffer.timeUs));
        }
    }

    @Override
    public void onInputFormatChanged(Format format) {
        if (this.bufferEnabled) {
            this.bufferWriter = new BufferWriter(format);
        }
    }

    // Removes the first timestamp recorded by onInputBuffer that matches the given one.
    public final boolean removePendingTimestamp(long timeUs) {
        int size = this.pendingTimestamps.size();
        for (int i = 0; i < size; i++) {
            if (this.pendingTimestamps.get(i).longValue() == timeUs) {
                this.pendingTimestamps.remove(i);
                return true;
            }
        }
        return false;
    }

    @Override
    public void configureOutput(Format format) throws RendererException {
        Util.releaseId(this.codec);
        // HDR is requested from the sink only when the format's color info is HDR and sinkMode is
        // 1; every other case passes false.
        boolean hdrEnabled = true;
        if (!ColorInfo.isHdr(format.colorInfo) || this.sinkMode != 1) {
            hdrEnabled = false;
        }
        Sink createSink = this.sinkFactory.create(format, Util.toPlatform(this.codec.getInputSurface()), hdrEnabled);
        this.sampleConsumer = createSink;
        this.surfaceId = createSink.getSurfaceId();
    }

    @ThreadOwners({"sampleConsumer", "decoder"})
    @Override
    public boolean drainOutputBuffer() throws RendererException {
        // Once the sink has ended, the codec is told the stream has ended and draining stops by
        // returning false.
        if (this.sampleConsumer.isEnded()) {
            this.codec.signalEndOfStream();
            this.outputStreamEnded = true;
            return false;
        }
        MediaCodec.BufferInfo outputBufferInfo = this.sampleConsumer.getOutputBufferInfo();
        if (outputBufferInfo == null) {
            return false;
        }
        long presentationTimeUs = outputBufferInfo.presentationTimeUs;
        long relativeTimeUs = presentationTimeUs - this.streamOffsetUs;
        // Output before the stream start or from samples queued before the last reset is released without being passed on.
        if (relativeTimeUs >= 0 && !removePendingTimestamp(presentationTimeUs)) {
            // Nothing is released, and false is returned, when the codec's current surface id
            // already equals this sink's id or the codec declines the frame at its relative time.
            if (this.codec.getCurrentSurfaceId() == this.surfaceId || !this.codec.acceptFrame(relativeTimeUs)) {
                return false;
            }
            this.sampleConsumer.releaseAt(relativeTimeUs);
            return true;
        }
        this.sampleConsumer.release(false);
        return true;
    }

    @Override
    public Format adjustFormat(Format format) {
        // A new format is built only for sinkMode 3 with HDR color info, whose color info is
        // replaced by ColorInfo.DEFAULT_COLOR; every other format is returned as given.
        return (this.sinkMode != 3 || !ColorInfo.isHdr(format.colorInfo)) ? format : format.buildUpon().setColorInfo(ColorInfo.DEFAULT_COLOR).build();
    }

    @Override
    public Format getSupportedFormat(Format format) {
        // The color info is always passed through ColorHelper, with true only when sinkMode is 1.
        return format.buildUpon().setColorInfo(ColorHelper.adjust(ColorHelper.fromColorInfo(format.colorInfo), this.sinkMode == 1)).build();
    }
}
