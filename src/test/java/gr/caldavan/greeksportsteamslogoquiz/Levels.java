package gr.caldavan.greeksportsteamslogoquiz;

/** The eight levels in ListLevelActivity's order: preference file, grid screen and team count. */
final class Levels {
	static final String[] FILES = { "SuperLeague", "FootballLeague", "BasketOne", "VolleyOne", "PoloOne",
			"HandballOne", "ChampionsLeague", "EuropaLeague" };
	static final Class<?>[] GRIDS = { SuperLeagueActivity.class, FootballLeagueActivity.class,
			BasketOneActivity.class, VolleyOneActivity.class, PoloOneActivity.class, HandballOneActivity.class,
			ChampionsLeagueActivity.class, EuropaLeagueActivity.class };
	static final int[] TEAMS = { 18, 28, 14, 12, 12, 12, 32, 48 };

	private Levels() {
	}
}
