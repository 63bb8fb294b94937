/*
 * Converts UserExternalTypedData to and from a JSON object with required "type", "id" and
 * "profile" keys; "profile" holds the ExternalTypedItem entries that become items. fromJson keeps
 * one nullable local per field plus a flag for an explicit null, and skips unknown keys. After the
 * object closes it adds a missing-property message for each field never set. Any collected message
 * aborts with a JsonDataException; otherwise the constructor receives all three values.
 */
package io.piano.android.cxense.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * [JsonAdapter] for [UserExternalTypedData].
 */
public class UserExternalTypedDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserExternalTypedData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")

  private val stringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "type")

  /**
   * The element adapter for ExternalTypedItem comes from Moshi, so each profile entry's encoding
   * depends on what the Moshi instance provides for that type.
   */
  private val listOfExternalTypedItemAdapter: JsonAdapter<kotlin.collections.List<io.piano.android.cxense.model.ExternalTypedItem>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      io.piano.android.cxense.model.ExternalTypedItem::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): UserExternalTypedData {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    var type: kotlin.String? = null
    var id: kotlin.String? = null
    var items: kotlin.collections.List<io.piano.android.cxense.model.ExternalTypedItem>? = null
    // These flags stop a key that was present but null from also being reported as missing.
    var typeSetToNull = false
    var idSetToNull = false
    var itemsSetToNull = false
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // type
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("type", "type", reader).message
            typeSetToNull = true
          } else {
            type = result
          }
        }
        // A duplicate key is read again and overwrites the earlier value when non-null, so
        // {"id":"a","id":"b"} keeps "b".
        1 -> {
          // id
          val result = stringAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("id", "id", reader).message
            idSetToNull = true
          } else {
            id = result
          }
        }
        2 -> {
          // items
          val result = listOfExternalTypedItemAdapter.fromJson(reader)
          if (result == null) {
            errors = errors + Util.unexpectedNull("items", "profile", reader).message
            itemsSetToNull = true
          } else {
            items = result
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (type == null && !typeSetToNull) {
      errors = errors + Util.missingProperty("type", "type", reader).message
    }
    if (id == null && !idSetToNull) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (items == null && !itemsSetToNull) {
      errors = errors + Util.missingProperty("items", "profile", reader).message
    }
    // Messages are joined with newlines in the order they were added, since Kotlin's set plus
    // keeps insertion order.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UserExternalTypedData(
        type = type!!,
        id = id!!,
        items = items!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserExternalTypedData?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("profile")
    listOfExternalTypedItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * The text is 43 characters, inside the initial capacity of 46.
   */
  public override fun toString(): kotlin.String = buildString(46) {
    append("GeneratedJsonAdapter(").append("UserExternalTypedData").append(')')
  }
}
