/*
 * Holds a military sexual trauma indicator and description, linked to its Referral.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class MilitarySexualTraumaInfo
{
	private String indicator;
	private String description;
	private Referral referral;
}
