/*
 * Turns strings and image files into OkHttp request bodies and builds the name-to-body maps for
 * multipart uploads. toPartMap numbers plain files as FileParts and hands them to toPartMap2,
 * which packs each name and file name into the map key. For example, the key file0";
 * filename="a.jpg, once placed inside name="…" of a part header, closes the name and adds a
 * filename parameter.
 */
package app.net

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

/** Builds the parts of multipart requests. */
object RetrofitPartUtil {

    /** A file sent as the part [name], named [fileName]. */
    class FilePart(val file: File, val name: String, val fileName: String)

    /**
     * Sends the string as text/plain; toPartMap2 uses it for its empty placeholder part.
     */
    @JvmStatic
    fun toRequestBody(text: String): RequestBody = text.toRequestBody("text/plain".toMediaType())

    @JvmStatic
    fun toRequestBodyOfImage(file: File): RequestBody = file.asRequestBody("image/*".toMediaType())

    /** The files as parts "file0", "file1", … */
    @JvmStatic
    fun toPartMap(files: List<File>?): Map<String, RequestBody> =
        toPartMap2(files?.mapIndexed { i, f -> FilePart(f, "file$i", f.name) })

    /**
     * With no file the map holds one empty "ignore" text part (as the calls without parameters
     * send), since OkHttp refuses a multipart body without parts.
     */
    @JvmStatic
    fun toPartMap2(parts: List<FilePart>?): Map<String, RequestBody> =
        parts.orEmpty().associate { "${it.name}\"; filename=\"${it.fileName}" to toRequestBodyOfImage(it.file) }
            .ifEmpty { mapOf("ignore" to toRequestBody("")) }
}
