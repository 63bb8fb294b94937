/*
 * Converts UserExternalData to and from a JSON object with three required keys: "type" and "id"
 * strings, and a "profile" array of ExternalItem that lands in the items property. Each key is
 * matched by its index in options. Every null or missing key adds its own message, so one
 * JsonDataException can report several problems. Only when the set is empty are all three values
 * passed to the constructor.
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
 * [JsonAdapter] for [UserExternalData].
 */
public class UserExternalDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UserExternalData>() {
  /**
   * The order here fixes the indices returned by selectName: 0 is "type", 1 is "id", 2 is
   * "profile". Reordering the names requires renumbering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id", "profile")

  /**
   * One String adapter serves both type and id, in reading and in writing.
   */
  private val stringAdapter: JsonAdapter<kotlin.String?> =
      moshi.adapter(kotlin.String::class.java, emptySet(), "type")

  private val listOfExternalItemAdapter: JsonAdapter<kotlin.collections.List<io.piano.android.cxense.model.ExternalItem>> =
      moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
      io.piano.android.cxense.model.ExternalItem::class.java), emptySet(), "items")

  public override fun fromJson(reader: JsonReader): UserExternalData {
    var errors: Set<kotlin.String?> = emptySet()
    reader.beginObject()
    var type: kotlin.String? = null
    var id: kotlin.String? = null
    var items: kotlin.collections.List<io.piano.android.cxense.model.ExternalItem>? = null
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
          val result = listOfExternalItemAdapter.fromJson(reader)
          if (result == null) {
            // Messages name both the Kotlin property "items" and the JSON key "profile".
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
    // Worked case: {"type":null} yields three lines, an unexpected null for type and missing
    // properties for id and items.
    if (id == null && !idSetToNull) {
      errors = errors + Util.missingProperty("id", "id", reader).message
    }
    if (items == null && !itemsSetToNull) {
      errors = errors + Util.missingProperty("items", "profile", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return UserExternalData(
        type = type!!,
        id = id!!,
        items = items!!,
    )
  }

  public override fun toJson(writer: JsonWriter, value: UserExternalData?) {
    if (value == null) {
      throw kotlin.NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    // type and id are read from the properties inherited from UserIdentity. Keys are always
    // written in the order type, id, profile.
    stringAdapter.toJson(writer, value.type)
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("profile")
    listOfExternalItemAdapter.toJson(writer, value.items)
    writer.endObject()
  }

  /**
   * The text is 38 characters, inside the initial capacity of 39.
   */
  public override fun toString(): kotlin.String = buildString(39) {
    append("GeneratedJsonAdapter(").append("UserExternalData").append(')')
  }
}
