/*
 * Turns a WAV recording into an AMR file and joins AMR files into one. convertToAmr streams the
 * WAV through an AmrInputStream encoder into a sibling file, writes the AMR header first and
 * deletes the WAV once both streams are closed. mergeFiles expects every input to begin with that
 * 6-byte header and keeps it only once.
 */
package com.example.examda.module.answerQuestion.media;

import android.media.AmrInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public class AudioConverter {
    /*
     * 音频流编码处理
     */
    public String convertToAmr(String tmpFile) throws IOException {
        FileInputStream in = new FileInputStream(tmpFile);// 读入原始wav格式流
        AmrInputStream encoder = new AmrInputStream(in);
        // Every ".wav" in the path is replaced, so /rec/a.wav becomes /rec/a.amr; the same rule
        // builds the return value.
        File file = new File(tmpFile.replace(".wav", ".amr"));

        try {
            file.createNewFile();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        OutputStream out = new FileOutputStream(file);// 写入编码后的数据
        byte[] buf = new byte[1024];
        // AMR 文件头 "#!AMR\n"
        out.write(0x23);
        out.write(0x21);
        out.write(0x41);
        out.write(0x4D);
        out.write(0x52);
        out.write(0x0A);
        // Copies encoded chunks until read reports zero or end of stream.
        for (int len = 0; (len = encoder.read(buf)) > 0;) {
            out.write(buf, 0, len);
        }
        out.close();
        encoder.close();

        File temp = new File(tmpFile);
        if (temp.exists())
            temp.delete(); // 删除原始录音文件
        return tmpFile.replace(".wav", ".amr");

    }

    /*
     * 音频流合并
     */
    public String mergeFiles(final String[] inFileNames, String outFileName)
            throws IOException {

        final File outFile = new File(outFileName);

        final FileOutputStream fos = new FileOutputStream(outFile);

        RandomAccessFile raf = null;

        // The first file is copied whole and later ones lose their header, so inputs of 106 and 56
        // bytes give 156 bytes; an existing output file is truncated first.
        for (int i = 0; i < inFileNames.length; i++) {
            raf = new RandomAccessFile(inFileNames[i], "r");

            // 后续文件跳过 6 字节的 AMR 文件头
            if (i != 0)
                raf.seek(6);

            byte[] buf = new byte[8192];

            for (int c = -1; (c = raf.read(buf)) != -1;)
                fos.write(buf, 0, c);

            raf.close();
        }

        fos.close();

        return outFileName;
    }

}
