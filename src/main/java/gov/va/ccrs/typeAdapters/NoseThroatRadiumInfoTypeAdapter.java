/*
 * Fills a NoseThroatRadiumInfo from the Indicator and Description keys. ChildTypeAdapter handles
 * the object and the nulls, and the referral link is not set here.
 */
package gov.va.ccrs.typeAdapters;

import com.google.gson.stream.JsonReader;

import gov.va.ccrs.entities.ccra.NoseThroatRadiumInfo;

import java.io.IOException;

public class NoseThroatRadiumInfoTypeAdapter extends ChildTypeAdapter<NoseThroatRadiumInfo>
{

	@Override
	protected NoseThroatRadiumInfo create()
	{
		return new NoseThroatRadiumInfo();
	}

	@Override
	protected void readValue(NoseThroatRadiumInfo noseRecord, String name, JsonReader reader) throws IOException
	{
		switch(name)
		{
			case "Indicator":
				noseRecord.setIndicator(reader.nextString());
				break;
			case "Description":
				noseRecord.setDescription(reader.nextString());
				break;
			default:
				// Every branch must consume exactly one value, or the next key read fails.
				reader.skipValue();
				break;
		}
	}
}
