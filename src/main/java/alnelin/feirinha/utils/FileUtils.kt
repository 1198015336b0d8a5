/*
 * Packs files into a gzip-compressed tar archive and unpacks one into a directory, layering file,
 * buffer, gzip and tar streams from Apache Commons Compress. Both functions pass failures to
 * catchedException instead of throwing. Packing then returns null, and unpacking returns an empty
 * list. Unpacking skips any entry whose canonical path lands outside the target directory, as
 * checked by isInsideDirectory.
 */
package alnelin.feirinha.utils

import org.apache.commons.compress.archivers.ArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveEntry
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream
import org.apache.commons.compress.archivers.tar.TarArchiveOutputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream
import org.apache.commons.compress.compressors.gzip.GzipCompressorOutputStream
import org.apache.commons.compress.utils.IOUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream

fun compressFilesToTarGz(
    files: Array<File>,
    compressedResultFullNamePath: String
): File? {
    val targzOutputFile = File(compressedResultFullNamePath)

    try {
        val outputStream = BufferedOutputStream(targzOutputFile.outputStream())
        val gzip = GzipCompressorOutputStream(outputStream)
        val targzOutputStream = TarArchiveOutputStream(gzip)

        for (file in files) {
            // Entries are named by the bare file name. A directory is stored as a header without
            // its contents, and two files with the same name produce two entries with that name.
            val relativePath = file.name
            val entry = targzOutputStream.createArchiveEntry(file, relativePath)
            targzOutputStream.putArchiveEntry(entry)

            if (file.isFile) {
                val fileStream = FileInputStream(file)
                IOUtils.copy(fileStream, targzOutputStream)
                fileStream.close()
            }
            targzOutputStream.closeArchiveEntry()
        }

        // finish writes the tar end-of-archive records before the streams are closed.
        targzOutputStream.finish()
        targzOutputStream.close()

        outputStream.close()
        gzip.close()
    } catch (e: Exception) {
        catchedException(e)
        return null
    }

    return targzOutputFile
}

fun deleteFile(fullPath: String): Boolean {
    return try {
        val file = File(fullPath)
        file.delete()
    } catch (e: Exception) {
        catchedException(e)
        false
    }
}

fun extractFilesFromTarGz(
    directoryFullPathToExtract: String,
    compressedFileFullPath: String
): List<File> {
    val result = ArrayList<File>()

    try {
        val fis = File(compressedFileFullPath).inputStream()
        val bis = BufferedInputStream(fis)
        val gis = GzipCompressorInputStream(bis)
        val targzInputStream = TarArchiveInputStream(gis)
        val extractionDirectory = File("$directoryFullPathToExtract/")

        var entry: ArchiveEntry? = null
        // Each nextEntry call advances the stream, and copying from targzInputStream then reads
        // only the current entry's bytes.
        while (targzInputStream.nextEntry
                .also { entry = it } != null
        ) {
            val tarEntry = entry as? TarArchiveEntry
            if (tarEntry == null || tarEntry.isDirectory) {
                continue
            }
            // No parent folders are created, so an entry such as "a/b.txt" fails unless "a"
            // already exists. That failure clears every file gathered so far.
            val fullPath = directoryFullPathToExtract + "/" + tarEntry.name
            val currentFile = File(fullPath)
            // An entry named "../x" resolves outside the directory and is skipped rather than
            // written.
            if (!isInsideDirectory(extractionDirectory, currentFile)) {
                continue
            }

            val outputStream = currentFile.outputStream()
            IOUtils.copy(targzInputStream, outputStream)
            outputStream.close()
            result.add(currentFile)
        }

        targzInputStream.close()
        gis.close()
        bis.close()
    } catch (e: Exception) {
        catchedException(e)
        result.clear()
    }

    return result
}

private fun isInsideDirectory(directory: File, file: File): Boolean {
    val directoryPath = directory.canonicalPath
    // The trailing separator stops a sibling such as "/data/out2" from passing as inside
    // "/data/out".
    val prefix =
        if (directoryPath.endsWith(File.separator)) directoryPath
        else directoryPath + File.separator
    return file.canonicalPath.startsWith(prefix)
}
