/*
 * Filters the owner adapter's collaborators by a case-insensitive substring of their full name and
 * hands at most owner.maxShown copies back for display. performFiltering builds the result from
 * the owner's collaborateurs, and Android's Filter then passes it to publishResults on the main
 * thread, which replaces the shown list and refreshes the rows. All state lives in the owner's
 * public fields, so a new filter instance sees the lists and count left by earlier ones.
 */
package fr.solmetra.connect.adapters;

import android.widget.Filter;

import fr.solmetra.connect.models.IncidentSingle.Collaborateur;

import java.util.ArrayList;
import java.util.List;

public class LocalizeSearchbarAdapter$SearchFilter extends Filter {
  public final LocalizeSearchbarAdapter owner;

  public LocalizeSearchbarAdapter$SearchFilter(LocalizeSearchbarAdapter owner) {
    this.owner = owner;
  }

  @Override
  public FilterResults performFiltering(CharSequence constraint) {
    FilterResults filterResults = new FilterResults();
    List<Collaborateur> tempList = new ArrayList();
    //constraint is the result from text you want to filter against.
    if(this.owner.collaborateurs == null) {
      this.owner.collaborateurs = new ArrayList<>(this.owner.filteredCollaborateurs);
    }
    if (constraint != null && constraint.length() != 0) {
      String filterPattern = constraint.toString().toLowerCase();
      // The counter is reset for each query and caps the matches: with maxShown 3 and four names
      // containing "an", such as Anne, Jean, Anna and Danielle, only the first three in list order
      // are kept.
      this.owner.shownCount = 0;
      for (int i = 0; i < this.owner.collaborateurs.size(); i++) {
        if (this.owner.collaborateurs.get(i).getPrenomNom().toLowerCase().contains(filterPattern.toString()))  {
            if (this.owner.shownCount < this.owner.maxShown) {
              this.owner.shownCount++;
              // Matches are copied with name, photo and position only, so the published rows are
              // new objects rather than the master list's own.
              tempList.add(new Collaborateur(
                      this.owner.collaborateurs.get(i).getPrenomNom(),
                      this.owner.collaborateurs.get(i).getPhotoProfil(),
                      this.owner.collaborateurs.get(i).getPosition()));
          }
        }
      }
      filterResults.count = tempList.size();
      filterResults.values = tempList;
    } else {
      // An empty or null query publishes the shared emptyResults list, so the search list shows no
      // rows rather than everyone.
      filterResults.count = 0;
      filterResults.values = this.owner.emptyResults;
    }
    return filterResults;
  }

  @Override
  public void publishResults(CharSequence contraint, FilterResults results) {
    this.owner.filteredCollaborateurs = (List) results.values;
    this.owner.notifyDataSetChanged();
  }

}
