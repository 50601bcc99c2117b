/*
 * Both public directions go through xorHeader. It reads up to the first 1024 bytes, undoes mask on
 * bytes 4 to 7 to test for the plain mark, and XORs the whole head with KEY in place. XORing twice
 * with the same key gives the original bytes back, so scramble and restore are inverses.
 */
package com.example.examda.util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Scrambles the head of a downloaded video so that only the app's player reads it: the first
 * bytes are XORed with a fixed key. A head that still shows the MP4 "ftyp" mark is scrambled, one
 * already scrambled is left alone, so calling it again is harmless.
 */
public class FileHeaderCipher {
	private static final int SIZE = 1024;
	private static final byte KEY = (byte) 0x5A;

	public void scrambleHeader(String path) throws IOException {
		xorHeader(path, (byte) 0);
	}

	/** Undoes scrambleHeader, for the player: a head that already shows the "ftyp" mark is left alone. */
	public void restoreHeader(String path) throws IOException {
		xorHeader(path, KEY);
	}

	/** XORs the head with KEY, only when the head XORed with mask shows the "ftyp" mark. */
	private void xorHeader(String path, byte mask) throws IOException {
		File file = new File(path);
		// Missing files and files under 8 bytes are skipped, because bytes 4 to 7 could not be
		// read.
		if (!file.exists() || file.length() < 8)
			return;
		RandomAccessFile raf = new RandomAccessFile(file, "rw");
		try {
			// A file shorter than SIZE is XORed in full.
			byte[] head = new byte[(int) Math.min(SIZE, raf.length())];
			raf.readFully(head);
			if ((head[4] ^ mask) != 'f' || (head[5] ^ mask) != 't' || (head[6] ^ mask) != 'y' || (head[7] ^ mask) != 'p')
				return;
			for (int i = 0; i < head.length; i++)
				head[i] ^= KEY;
			// Seeks back to the start before writing, because readFully left the file pointer
			// after the head.
			raf.seek(0);
			raf.write(head);
		} finally {
			raf.close();
		}
	}

	/** Scrambles a file once it is saved complete. */
	public void writeScrambledHeader(String path) throws IOException {
		scrambleHeader(path);
	}
}
