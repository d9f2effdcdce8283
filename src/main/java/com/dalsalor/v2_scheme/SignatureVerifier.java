/*
 * Finds the APK signing block's magic in a ZIP-format file. It reads the file's tail, scans
 * backward for the end-of-central-directory record and takes the central directory offset from it.
 * It then checks that the 16 bytes just before that offset hold the magic. It moves the file
 * pointer and throws SignatureNotFoundException at each step that finds nothing.
 */
package com.dalsalor.v2_scheme;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * 查找安装包中的 APK 签名块：签名块紧挨在 ZIP 中央目录之前，以 "APK Sig Block 42" 结尾。
 */
public final class SignatureVerifier {

    private static final int EOCD_SIGNATURE = 0x06054b50;
    /**
     * Fixed size of an end-of-central-directory record with an empty comment.
     */
    private static final int EOCD_MIN_SIZE = 22;
    private static final long APK_SIG_BLOCK_MAGIC_LO = 0x20676953204b5041L; // "APK Sig "
    private static final long APK_SIG_BLOCK_MAGIC_HI = 0x3234206b636f6c42L; // "Block 42"

    private SignatureVerifier() {
    }

    /**
     * Returns the offset of the signing block's magic; throws when the file has no such block.
     */
    public static long findSignature(RandomAccessFile file) throws IOException, SignatureNotFoundException {
        long length = file.length();
        if (length < EOCD_MIN_SIZE) {
            throw new SignatureNotFoundException("Not a ZIP file");
        }
        // The end of central directory record sits in the last 22 + 65535 bytes (comment size).
        int searchSize = (int) Math.min(length, EOCD_MIN_SIZE + 0xFFFF);
        byte[] tail = new byte[searchSize];
        file.seek(length - searchSize);
        file.readFully(tail);
        ByteBuffer buffer = ByteBuffer.wrap(tail).order(ByteOrder.LITTLE_ENDIAN);
        int eocd = -1;
        // Scans back from the last place a 22-byte record fits, so the match nearest the end wins;
        // with no ZIP comment it is found at once, at searchSize - 22.
        for (int i = searchSize - EOCD_MIN_SIZE; i >= 0; i--) {
            if (buffer.getInt(i) == EOCD_SIGNATURE) {
                eocd = i;
                break;
            }
        }
        if (eocd < 0) {
            throw new SignatureNotFoundException("No ZIP end of central directory");
        }
        // Unsigned 32-bit offset at byte 16 of the record; the mask keeps values of 2^31 and up
        // positive.
        long centralDirOffset = buffer.getInt(eocd + 16) & 0xFFFFFFFFL;
        if (centralDirOffset < 16) {
            throw new SignatureNotFoundException("No room for an APK signing block");
        }
        byte[] magic = new byte[16];
        file.seek(centralDirOffset - 16);
        file.readFully(magic);
        ByteBuffer magicBuffer = ByteBuffer.wrap(magic).order(ByteOrder.LITTLE_ENDIAN);
        if (magicBuffer.getLong(0) != APK_SIG_BLOCK_MAGIC_LO || magicBuffer.getLong(8) != APK_SIG_BLOCK_MAGIC_HI) {
            throw new SignatureNotFoundException("No APK signing block before the central directory");
        }
        // Offset of the magic itself, not of the block's start, e.g. 4080 for a central directory
        // at 4096.
        return centralDirOffset - 16;
    }
}
