/*
 * File helpers that work on local paths through static methods. They render HTML to PDF by running
 * the wkhtmltopdf tool, append text, delete files, zip several files into one archive, upload a
 * file to OSS and return its URL, and create missing files or folders. Most methods log or print
 * errors instead of throwing them. The exceptions are htmlToPdf, which wraps errors in
 * RuntimeException, and getFileUrl, which throws IOException.
 */
package com.melritra.exhibitor.common.utils;

import cn.hutool.extra.spring.SpringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipOutputStream;
import org.example.common.oss.OssService;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class FileUtil {
    private static final Logger log = LoggerFactory.getLogger(FileUtil.class);
    public static final String WINDOWS_SYSTEM = "Windows";

    /**
     * @param htmlFilePath html路径，包含文件名称
     * @param pdfFilePath  生成pdf路径
     * @Title: htmlToPdf
     * @Description: 将html转化为pdf
     * @return: void
     */
    public static void htmlToPdf(String htmlFilePath, String pdfFilePath) {
        try {
            // An empty target file is created first, along with any missing parent folders, before
            // wkhtmltopdf writes to it.
            Path path = Paths.get(pdfFilePath);
            if (!Files.exists(path)) {
                Files.createDirectories(path.getParent());
                Files.createFile(path);
            }

            // Runtime.exec splits this single command string on whitespace, so neither path may
            // contain spaces.
            Process process = Runtime.getRuntime().exec(getCommand(htmlFilePath, pdfFilePath));
            // Standard output and standard error are drained on their own threads and logged, so
            // the tool cannot stall on a full pipe while waitFor blocks. Exceptions in these
            // threads are thrown on those threads, not to the caller.
            new Thread(() -> {
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        log.info(line);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();

            new Thread(() -> {
                try {
                    BufferedReader br = new BufferedReader(new InputStreamReader(process.getErrorStream()));
                    String line = "";
                    while ((line = br.readLine()) != null) {
                        log.info(line);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }).start();
            // Blocks the calling thread until the tool exits; the exit code is not read.
            process.waitFor();


        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static String getCommand(String htmlFilePath, String pdfFilePath) {
        String osName = System.getProperty("os.name");
        // On Windows the tool runs from a fixed install path; elsewhere it must be on the PATH.
        if (osName.startsWith(WINDOWS_SYSTEM)) {
            return String.format("D:\\soft\\wkhtmltopdf\\bin\\wkhtmltopdf.exe %s %s ", htmlFilePath, pdfFilePath);
        } else {
            return String.format("wkhtmltopdf %s %s", htmlFilePath, pdfFilePath);
        }

    }

    public static void writerFile(String fullFileName, String txt) {

        // Opens in append mode, so repeated calls add to the end of an existing file; text is
        // written as UTF-8, and any failure is only logged.
        try (FileOutputStream fos = new FileOutputStream(fullFileName, true); Writer out = new BufferedWriter(new OutputStreamWriter(fos, StandardCharsets.UTF_8));) {
            out.write(txt);
            out.flush();
        } catch (Exception e) {
            log.error(e.getMessage(), e);
        }

    }


    /**
     * @Title: delF
     * @Description: 删除文件(单文件)
     * @param: delFile 文件
     * @return: void
     */
    public static void delF(File delFile) {
        // 存在且为文件则删除
        if (delFile.exists() && delFile.isFile()) {
            // The boolean result is ignored, so a failed delete goes unreported; directories are
            // never removed.
            delFile.delete();
        }
    }

    /**
     * @Title: delF
     * @Description: 删除文件(单文件)
     * @param: delFile 文件路径
     * @return: void
     */
    public static void delF(String delFile) {
        delF(new File(delFile));
    }

    /**
     * @Title: delF
     * @Description: 删除文件(多文件)
     * @param: delFiles 文件件路径
     * @return: void
     */
    public static void delF(String[] delFiles) {
        for (String f : delFiles) {
            // Null and empty entries are skipped.
            if (StringUtils.hasLength(f)) {
                delF(new File(f));
            }
        }
    }

    /**
     * @Title: zip
     * @Description: zip打包
     * @param: filePath
     * @param: zipFilePath
     * @return: void
     */
    public static void zip(String[] filePath, String zipFilePath) {
        // With nothing to pack, no archive file is created.
        if (null == filePath || filePath.length == 0) {
            return;
        }
        int bufferLen = 1024;
        // One 1024-byte buffer is reused for every file.
        byte data[] = new byte[bufferLen];
        try {
            ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zipFilePath));
            // Entry names are stored in GBK.
            out.setEncoding("gbk");
            for (String fp : filePath) {
                if (StringUtils.hasLength(fp)) {

                    File file = new File(fp);
                    if (file.exists()) {
                        // Each entry takes only the file's own name, so folder structure is
                        // dropped; paths that do not exist are skipped without notice.
                        out.putNextEntry(new ZipEntry(file.getName()));
                        BufferedInputStream bis = new BufferedInputStream(new FileInputStream(file));
                        int count;
                        while ((count = bis.read(data, 0, bufferLen)) != -1) {
                            out.write(data, 0, count);
                        }
                        bis.close();
                    }
                }
            }
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getFileUrl(File file) throws IOException {
        String filename = file.getName();
        //文件在oss存放路径
        String fileSavePath = "exhibitor/qr/" + filename;
        FileInputStream fileInputStream = new FileInputStream(file);
        String fileurl = SpringUtil.getBean(OssService.class).uploadObject(fileInputStream, fileSavePath);
        //上传完成之后，删除本地临时文件
        fileInputStream.close();
        // Deletion runs only after the upload returns; if uploadObject throws, the exception
        // propagates and the local file is kept.
        delF(file);
        return fileurl;
    }


    /**
     * 判断文件夹是否存在，如果不存在则创建该文件夹
     */
    public static void isExist(String dirPath) {

        File file = new File(dirPath);
        if (!file.exists()) {
            // mkdirs also creates missing parent folders; its result is not checked.
            file.mkdirs();
        }
    }

    /**
     * 判断文件是否存在，如果不存在则创建该文件
     */
    public static void isFile(String dirPath) {

        File file = new File(dirPath);
        if (!file.exists()) {
            try {
                // Creates an empty file; if the parent folder is missing this throws, and the
                // exception is only printed.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
