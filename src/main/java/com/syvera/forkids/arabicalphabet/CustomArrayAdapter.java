package com.syvera.forkids.arabicalphabet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

//адаптер строк для ListView: ячейка с тем же текстом, что и элемент с индексом 27, выделяется другим цветом фона
public class CustomArrayAdapter extends ArrayAdapter<String> {

    //объекты, которые можно использовать за пределом конструктора
    private String [] stringValues;
    private Context context;



    //Конструктор с двумя параметрами (extends ArrayAdapter)
    public CustomArrayAdapter(Context c, String[] strings)
    {
        // The same array goes to ArrayAdapter, so the row count follows its length.
        super(c, R.layout.list_item , strings);

        context=c;
        stringValues=strings;

    }

    /**
     * stringValues needs at least 28 entries, or reading index 27 throws
     * ArrayIndexOutOfBoundsException. The texts are compared, so any row equal to entry 27 is
     * highlighted as well. A null entry throws NullPointerException.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        //получение LayoutInflater для загрузки макета ячейки "R.layout.list_item"
        final LayoutInflater inflater=(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //загрузка макета ячейки
        View rowView = inflater.inflate(R.layout.list_item, parent, false);

        TextView textViewForListView=rowView.findViewById(R.id.textViewForListView);
        LinearLayout listViewMain = rowView.findViewById(R.id.listViewMain);

        //назначение ячейке значения с индексом position из массива stringValues
        textViewForListView.setText(stringValues[position]);

        // если текст ячейки совпадает с текстом элемента с индексом 27
        if(stringValues[position].equals(stringValues[27])){

            //то назначить ячейке выделяющий фоновый цвет
            listViewMain.setBackgroundResource(R.color.Moi_tsvet_dlya_arabskogo_alfavita);

        }else {

            // иначе назначить обычный фоновый цвет
            listViewMain.setBackgroundResource(R.color.Moi_tsvet_dlya_ListView);
        }

        return rowView;

    }


}
