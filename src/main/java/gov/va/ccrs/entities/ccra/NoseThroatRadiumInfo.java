/*
 * Holds a nose-throat radium indicator and description, linked to its Referral.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class NoseThroatRadiumInfo
{
	private String indicator;
	private String description;
	private Referral referral;
}
