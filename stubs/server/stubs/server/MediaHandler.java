// Stand-in for the recitation audio and the live Mecca/Medina streams the app plays, served on 127.0.0.1.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * GET /audio/{ayah}.mp3 answers one short placeholder sound for every ayah: the file named by the
 * system property {@code stub.audio}, the app's own short call sound (Ogg Vorbis) by default; the
 * player tells its format from the content. Under a live stream's host, GET .../{name}.m3u8 answers
 * a plain HLS playlist of two segments, and GET .../segment{n}.aac about three seconds of AAC
 * frames whose payload is all zeros.
 */
final class MediaHandler implements HttpHandler {

    private static final int SEGMENTS = 2;
    /**
     * AAC frames of 1024 samples at 44.1 kHz: about three seconds, more than the player buffers
     * before it starts.
     */
    private static final int FRAMES_PER_SEGMENT = 130;

    private final byte[] sound;

    MediaHandler() throws IOException {
        sound = Files.readAllBytes(Paths.get(System.getProperty("stub.audio", "src/main/res/raw/short_prayer_call.ogg")));
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/audio/")) {
            StubServer.send(exchange, 200, "audio/ogg", sound);
        } else if (path.endsWith(".m3u8")) {
            StringBuilder playlist = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:3\n");
            for (int i = 0; i < SEGMENTS; i++) {
                playlist.append("#EXTINF:3.0,\nsegment").append(i).append(".aac\n");
            }
            playlist.append("#EXT-X-ENDLIST\n");
            StubServer.send(exchange, 200, "application/vnd.apple.mpegurl", playlist.toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.matches(".*/segment\\d+\\.aac")) {
            StubServer.send(exchange, 200, "audio/aac", silentAdts());
        } else {
            StubServer.sendNotFound(exchange);
        }
    }

    /**
     * ADTS frames (AAC-LC, 44.1 kHz, mono), each a header and eight zero bytes.
     */
    private static byte[] silentAdts() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int length = 7 + 8;
        for (int i = 0; i < FRAMES_PER_SEGMENT; i++) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xF1, 0x50, (byte) (0x40 | (length >> 11)),
                    (byte) (length >> 3), (byte) (((length & 7) << 5) | 0x1F), (byte) 0xFC}, 0, 7);
            out.write(new byte[8], 0, 8);
        }
        return out.toByteArray();
    }
}
