/*
 * Mutable record tying a status and comment to one Referral; Lombok generates its accessors.
 */
package gov.va.ccrs.entities.ccra;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class TransactionHistory
{
	private String status;
	private String comment;
	private Referral referral;
}
