/*
 * Base for the Gson adapters that each read one kind of referral child. Subclasses supply an empty
 * instance and a per-key reader, and read runs the object loop around them.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

// Reads one child object of a referral the way ReferralTypeAdapter reads the referral: a JSON null
// gives null, a key whose value is null is skipped, and every other key goes to readValue.
abstract class ChildTypeAdapter<T> extends TypeAdapter<T>
{

	/**
	 * Called once per non-null object, before any key is read, so it must return a new record each
	 * time.
	 */
	protected abstract T create();

	// Reads the value of one key into the record, or skips it when the record has no such key.
	protected abstract void readValue(T record, String name, JsonReader reader) throws IOException;

	@Override
	public T read(JsonReader reader) throws IOException
	{
		  T record = null;
		  if(reader.peek() != JsonToken.NULL)
		  {
			  record = create();
			  reader.beginObject();
			  while (reader.hasNext())
			  {
				  String name = reader.nextName();
				  // Null values never reach readValue, so subclasses can call nextString without a
				  // null check, and the field keeps its default.
				  if(reader.peek() != JsonToken.NULL)
				  {
					  readValue(record, name, reader);
				  }
				  else
				  {
					  reader.skipValue();
				  }
			  }
			  reader.endObject();
		  }
		  else
		  {
			  // The null token must still be consumed so the outer reader moves past it.
			  reader.skipValue();
		  }
		  return record;
	}

	@Override
	public void write(JsonWriter out, T value) throws IOException
	{
	}
}
