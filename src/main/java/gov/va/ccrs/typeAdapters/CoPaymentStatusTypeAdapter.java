/*
 * Fills a CoPaymentStatus from the Code and Description keys. ChildTypeAdapter handles the object
 * and the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.CoPaymentStatus;

import java.io.IOException;

public class CoPaymentStatusTypeAdapter extends ChildTypeAdapter<CoPaymentStatus>
{

	@Override
	protected CoPaymentStatus create()
	{
		return new CoPaymentStatus();
	}

	@Override
	protected void readValue(CoPaymentStatus coPayment, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "Code":
				// nextString also accepts a JSON number as text, but it throws on an object or
				// array.
				coPayment.setCode(reader.nextString());
				break;
			case "Description":
				coPayment.setDescription(reader.nextString());
				break;
			default:
				reader.skipValue();
				break;
		}
	}
}
