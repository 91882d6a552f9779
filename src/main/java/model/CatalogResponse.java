/*
 * Response types for a catalog payload: Catalog holds two Member lists and a list of Item, and
 * each Item nests Rate entries, entries from bean.ListBean and a detail from bean.SharedBean.
 */
package model;

import java.util.List;

public class CatalogResponse extends api.BaseResponse<CatalogResponse.Catalog> {
	public class Profile {
		@annotation.JsonField("")
		public String displayName;
	}

	/**
	 * Member reaches its display name through the nested Profile object.
	 */
	public class Member {
		@annotation.JsonField("")
		public Profile profile;
		@annotation.JsonField("")
		public long id;
	}

	public class Rate {
		@annotation.JsonField("")
		public String type;
		@annotation.JsonField("")
		public float amount;
	}

	public class Option {
		@annotation.JsonField("")
		public String icon;
		@annotation.JsonField("")
		public String code;
		@annotation.JsonField("")
		public String name;
	}

	public class Stat {
		@annotation.JsonField("")
		public int count;
		@annotation.JsonField("")
		public long updatedAt;
	}

	/**
	 * Item is also the type of RecordListResponse.Record.item, so changing its fields affects both
	 * responses.
	 */
	public class Item {
		@annotation.JsonField("")
		public int type;
		@annotation.JsonField("")
		public int id;
		@annotation.JsonField("")
		public List<bean.ListBean.Entry> entries;
		@annotation.JsonField("")
		public bean.SharedBean.ItemDetail detail;
		@annotation.JsonField("")
		public String title;
		@annotation.JsonField("")
		public float amount;
		@annotation.JsonField("")
		public List<Rate> rates;
	}

	/**
	 * Catalog is the payload type given to api.BaseResponse.
	 */
	public class Catalog {
		@annotation.JsonField("")
		public List<Member> recentMembers;
		@annotation.JsonField("")
		public List<Member> activeMembers;
		@annotation.JsonField("")
		public List<Item> items;
	}
}
